/*
 * Writes one MyInfoRawPersonData record through a database helper reached from the auth owner, and
 * returns the id that the write produced as a Long. The call method is the entry point: it
 * advances two static counters, then delegates to computeResult. computeResult prepares the
 * owner's Transformer2, opens the transaction, lets the MimeTypeResolver store the data, flags the
 * writable database's transaction successful, and then closes the transaction. Opening and closing
 * each go through the Transformer2's MessageParser when one is set, and happen directly otherwise.
 * A Throwable from the write still leads to the transaction being closed before it propagates
 * unchecked.
 */
package o;

import java.util.concurrent.Callable;

import sg.zentanix.model.MyInfoRawPersonData;

/**
 * Stores the given person data inside a database transaction and returns the resulting row id.
 */
final class PersonDataCallable implements Callable {
    /**
     * Shared by all instances and written only as a sum modulo 128, so it stays within 0 to 127.
     */
    private static int sideChannelState;
    /**
     * Starts at 1 and is reassigned at each step of call and computeResult from sideChannelState
     * plus a constant, modulo 128.
     */
    private static int callCount = 1;
    private auth owner;
    private MyInfoRawPersonData data;

    /**
     * Keeps the owner whose Transformer2 and resolver are fetched later, along with the record to
     * write; neither argument is checked here.
     */
    PersonDataCallable(auth annotations, MyInfoRawPersonData data) {
        RuntimeException e;
        try {
            owner = annotations;
        } catch (UnsupportedOperationException e1) {
            e = e1;
            throw e;
        }
        try {
            this.data = data;
            return;
        } catch (IllegalArgumentException e1) {
            e = e1;
        }
        throw e;
    }

    @Override
    public final Object call() {
        RuntimeException e;
        l1: {
            int i;
            int i1;
            try {
                int i2 = sideChannelState;
                int i3 = i2 & 0x13;
                // The bit arithmetic adds 19. i3 | i4 equals sideChannelState | 0x13 and i4 ^ i3
                // equals sideChannelState ^ 0x13, and twice the OR minus the XOR is the sum. So a
                // state of 0 gives i = 19, and callCount becomes 19.
                int i4 = -(-(i2 ^ 0x13 | i3));
                i = ((i3 | i4) << 1) - (i4 ^ i3);
                i1 = i % 128;
            } catch (RuntimeException e1) {
                e = e1;
                break l1;
            }
            try {
                try {
                    callCount = i1;
                } catch (RuntimeException e1) {
                    e = e1;
                    break l1;
                }
            } catch (ClassCastException e1) {
                e = e1;
                throw e;
            }
            try {
                int i2 = i % 2;
            } catch (RuntimeException e1) {
                e = e1;
                break l1;
            }
            Long l;
            RuntimeException e1;
            try {
                // Performs the transaction; a Throwable raised here leaves call before the later
                // counter update.
                l = computeResult();
            } catch (IllegalArgumentException e2) {
                e1 = e2;
                throw e1;
            }
            int i2;
            int i3;
            try {
                // sideChannelState becomes callCount plus 17 modulo 128, so a callCount of 19
                // becomes 36.
                i2 = callCount + 17;
                i3 = i2 % 128;
            } catch (RuntimeException e2) {
                e = e2;
                break l1;
            }
            try {
                try {
                    sideChannelState = i3;
                    int i4 = i2 % 2;
                    return l;
                } catch (RuntimeException e2) {
                    e = e2;
                    break l1;
                }
            } catch (IndexOutOfBoundsException e2) {
                e1 = e2;
            }
            throw e1;
        }
        throw e;
    }

    // Begins a transaction, writes the data, marks it successful and always ends the transaction.
    private Long computeResult() {
        try {
            int callCount = PersonDataCallable.callCount;
            // (c & m) + (c | m) equals c + m, so this is callCount plus 95. With callCount 36 the
            // sum is 131, and sideChannelState becomes 3.
            int i = (callCount & 0x5f) + (callCount | 0x5f);
            sideChannelState = i % 128;
            Exception e;
            l1: {
                Transformer2 transformer1;
                // Both branches fetch the owner's Transformer2 and call prepare on it before the
                // transaction is opened; the parity of the sum picks between them.
                if ((i % 2 != 0 ? 23 : 96) != 96) {
                    auth owner;
                    try {
                        owner = this.owner;
                    } catch (ArrayStoreException e1) {
                        e = e1;
                        break l1;
                    }
                    transformer1 = auth.access$1300(owner);
                    transformer1.prepare();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    transformer1 = auth.access$1300(this.owner);
                    transformer1.prepare();
                }
                int i1 = sideChannelState;
                int i2 = i1 & ~0x27 | ~i1 & 0x27;
                int i3 = (i1 & 0x27) << 1;
                // The XOR part plus the shifted AND part equals sideChannelState plus 39, so a
                // state of 3 gives callCount 42.
                int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
                PersonDataCallable.callCount = i4 % 128;
                int i5 = i4 % 2;
                Exception e1;
                l2: {
                    MessageParser mAutoCloser;
                    int i6;
                    try {
                        mAutoCloser = transformer1.mAutoCloser;
                        // Chooses how the transaction is opened. With a MessageParser present a
                        // BeginTask is handed to it; otherwise release is called on the
                        // Transformer2 directly.
                        i6 = mAutoCloser == null ? 29 : 19;
                    } catch (NumberFormatException e2) {
                        e1 = e2;
                        break l2;
                    }
                    if (i6 != 29) {
                        mAutoCloser.execute(new ViewCallback.BeginTask(transformer1));
                        int callCount1 = PersonDataCallable.callCount;
                        int i7 = callCount1 & 7;
                        // ((c | 7) & ~(c & 7)) is c ^ 7, and subtracting ~-(-(x)) adds x + 1.
                        // After the final - 1 the result is callCount plus 7.
                        int i8 = ((callCount1 | 7) & ~i7) - ~-(-(i7 << 1)) - 1;
                        sideChannelState = i8 % 128;
                        int i9 = i8 % 2;
                    } else {
                        int i7 = sideChannelState;
                        // Evaluates to sideChannelState plus 17, because subtracting ~y adds y + 1
                        // and the trailing - 1 cancels the extra one.
                        int i8 = (i7 ^ 0x11) - ~((i7 & 0x11) << 1) - 1;
                        PersonDataCallable.callCount = i8 % 128;
                        if ((i8 % 2 == 0 ? 0 : 1) != 0) {
                            try {
                                transformer1.release();
                            } catch (Exception e2) {
                                e = e2;
                                throw e;
                            }
                        } else {
                            transformer1.release();
                            try {
                                ((PersonDataCallable) null).superHashCode();
                            } catch (Throwable e2) {
                                throw e2;
                            }
                        }
                        int i9 = sideChannelState;
                        int i10 = i9 & 0x75;
                        int i11 = (i9 | 0x75) & ~i10;
                        int i12 = -(-(i10 << 1));
                        // Adds the XOR part and twice the AND part, giving sideChannelState plus
                        // 117; a state of 10 yields 127.
                        int i13 = (i11 ^ i12) + ((i11 & i12) << 1);
                        PersonDataCallable.callCount = i13 % 128;
                        int i14 = i13 % 2;
                    }
                    Throwable e2;
                    l3: {
                        MimeTypeResolver type;
                        MyInfoRawPersonData data;
                        try {
                            // The resolver from access$1200 does the write. Any Throwable from
                            // here until the transaction is flagged successful jumps to the
                            // failure path below.
                            type = auth.access$1200(this.owner);
                            data = this.data;
                        } catch (Throwable e3) {
                            e2 = e3;
                            break l3;
                        }
                        int callCount1 = PersonDataCallable.callCount;
                        int i7 = (callCount1 ^ 1 | callCount1 & 1) << 1;
                        int i8 = -(~callCount1 & 1 | callCount1 & ~1);
                        // i7 + i8 equals 2(c | 1) - (c ^ 1), which is callCount plus 1.
                        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
                        sideChannelState = i9 % 128;
                        int i10 = i9 % 2;
                        long l;
                        Transformer2 transformer2;
                        try {
                            // The long returned by resolve is the value this method finally boxes
                            // and returns.
                            l = type.resolve(data);
                            transformer2 = auth.access$1300(this.owner);
                        } catch (Throwable e3) {
                            e2 = e3;
                            break l3;
                        }
                        int i11 = sideChannelState;
                        int i12 = i11 & 0x31;
                        int i13 = (i11 | 0x31) & ~i12;
                        int i14 = i12 << 1;
                        int i15 = (i13 ^ i14) + ((i13 & i14) << 1);
                        PersonDataCallable.callCount = i15 % 128;
                        // Both branches flag the writable database's transaction as successful.
                        // This happens only after resolve has returned, so a failed write is never
                        // flagged.
                        if ((i15 % 2 == 0 ? 0 : 1) != 1) {
                            try {
                                transformer2.mOpenHelper.getWritableDatabase().setTransactionSuccessful();
                                int length = ((Object[]) null).length;
                            } catch (Throwable e3) {
                                e2 = e3;
                                break l3;
                            }
                        } else {
                            try {
                                transformer2.mOpenHelper.getWritableDatabase().setTransactionSuccessful();
                            } catch (Throwable e3) {
                                e2 = e3;
                                break l3;
                            }
                        }
                        auth owner;
                        // A failure from here on bypasses the failure path's close and is rethrown
                        // unchanged at the end of block l2.
                        try {
                            owner = this.owner;
                        } catch (NullPointerException e3) {
                            e1 = e3;
                            break l2;
                        }
                        Transformer2 transformer3;
                        MessageParser mAutoCloser1;
                        try {
                            transformer3 = auth.access$1300(owner);
                            mAutoCloser1 = transformer3.mAutoCloser;
                        } catch (UnsupportedOperationException e3) {
                            e1 = e3;
                            break l2;
                        }
                        int i16 = sideChannelState;
                        // Reduces to sideChannelState plus 3, since twice (s | 4) minus (s ^ 4) is
                        // s + 4.
                        int i17 = ((i16 | 4) << 1) - (i16 ^ 4) - 0 - 1;
                        PersonDataCallable.callCount = i17 % 128;
                        int i18 = i17 % 2;
                        // Closes the transaction the same way it was opened: a ResultCallback is
                        // given to the MessageParser when one is set, otherwise endTransaction is
                        // called directly.
                        if ((mAutoCloser1 == null ? 50 : 81) != 50) {
                            mAutoCloser1.execute(new ResultCallback(transformer3));
                            int callCount2 = PersonDataCallable.callCount;
                            int i19 = callCount2 & 3;
                            int i20 = (callCount2 | 3) & ~i19;
                            int i21 = i19 << 1;
                            // Another masked sum, which yields callCount plus 3.
                            int i22 = ((i20 | i21) << 1) - (i20 ^ i21);
                            sideChannelState = i22 % 128;
                            int i23 = i22 % 2;
                        } else {
                            int i19 = sideChannelState;
                            int i20 = (i19 ^ 0x3a) + ((i19 & 0x3a) << 1);
                            // (i20 | 0xffffffff) is always -1, so this subtracts one, and
                            // callCount becomes sideChannelState plus 57.
                            int i21 = (i20 & ~0) + (i20 | 0xffffffff);
                            PersonDataCallable.callCount = i21 % 128;
                            if ((i21 % 2 == 0 ? 2 : 70) != 70) {
                                try {
                                    transformer3.endTransaction();
                                } catch (Exception e3) {
                                    e = e3;
                                    throw e;
                                }
                                try {
                                    int i22 = 28 / 0;
                                } catch (Throwable e3) {
                                    throw e3;
                                }
                            } else {
                                try {
                                    transformer3.endTransaction();
                                } catch (IllegalArgumentException e3) {
                                    e1 = e3;
                                    break l2;
                                }
                            }
                            int callCount2 = PersonDataCallable.callCount;
                            int i22 = (callCount2 ^ 0x35 | callCount2 & 0x35) << 1;
                            int i23 = -(~callCount2 & 0x35 | callCount2 & ~0x35);
                            // 2(c | 0x35) minus (c ^ 0x35) leaves callCount plus 53.
                            int i24 = (i22 ^ i23) + ((i23 & i22) << 1);
                            sideChannelState = i24 % 128;
                            int i25 = i24 % 2;
                        }
                        Long l1 = l;
                        int callCount2 = PersonDataCallable.callCount;
                        int i19 = callCount2 & 0xd;
                        // Evaluates to (c & 13) + (c | 13), which is callCount plus 13, before the
                        // stored id is returned.
                        int i20 = i19 - ~-(-(callCount2 ^ 0xd | i19)) - 1;
                        sideChannelState = i20 % 128;
                        int i21 = i20 % 2;
                        return l1;
                    }
                    // The write failed: end the transaction, then rethrow.
                    Transformer2 transformer2 = auth.access$1300(this.owner);
                    MessageParser mAutoCloser1 = transformer2.mAutoCloser;
                    // Mirrors the success path's close, so the transaction opened above is ended
                    // before the original Throwable propagates.
                    if (mAutoCloser1 == null) {
                        transformer2.endTransaction();
                        int callCount1 = PersonDataCallable.callCount;
                        int i7 = (callCount1 ^ 0x2c) + ((callCount1 & 0x2c) << 1);
                        // sideChannelState becomes callCount plus 43: adding 0x2c and then OR-ing
                        // with all ones contributes minus one.
                        int i8 = (i7 & ~0) + (i7 | 0xffffffff);
                        sideChannelState = i8 % 128;
                        int i9 = i8 % 2;
                    } else {
                        mAutoCloser1.execute(new ResultCallback(transformer2));
                        int i7;
                        int i8;
                        try {
                            int callCount1 = PersonDataCallable.callCount;
                            int i9 = callCount1 & 0x1f;
                            int i10 = (callCount1 ^ 0x1f | i9) << 1;
                            int i11 = -((callCount1 | 0x1f) & ~i9);
                            // i10 + i11 equals 2(c | 31) - (c ^ 31), which is callCount plus 31.
                            i7 = ((i10 | i11) << 1) - (i11 ^ i10);
                            i8 = i7 % 128;
                        } catch (ArrayStoreException e3) {
                            e = e3;
                            break l1;
                        }
                        try {
                            try {
                                sideChannelState = i8;
                            } catch (ArrayStoreException e3) {
                                e = e3;
                                break l1;
                            }
                        } catch (Exception e3) {
                            e1 = e3;
                            break l2;
                        }
                        try {
                            int i9 = i7 % 2;
                        } catch (ArrayStoreException e3) {
                            e = e3;
                            break l1;
                        }
                    }
                    // Rethrows the Throwable caught from the write once the close has been
                    // requested. If closing itself throws, that exception propagates instead.
                    throw e2;
                }
                throw e1;
            }
            throw e;
        } catch (Throwable undeclared$) {
            // Every Throwable, checked ones included, leaves through rethrow, which lets this
            // method declare no checked exceptions.
            throw rethrow(undeclared$);
        }
    }

    /**
     * Throws its argument unchanged, using the unchecked cast to T to pass checked exceptions out
     * of methods that do not declare them. The RuntimeException return type is never produced; it
     * only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hash code for this instance, regardless of any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
