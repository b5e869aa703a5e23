/*
 * Provides database access for MyInfoRawPersonData records: insert, update, delete all, delete by
 * key, load one row by dataKey, and list timestamps with their keys. Each of the six query methods
 * builds a callable, or a query wrapped in a callable, and hands it with the shared database and
 * the caller's continuation argument to a getMessageFromBundle method, returning what that call
 * returns. Static access$ methods expose the instance's fields, and the delete-by-key callable
 * uses them to bind, run, commit and release its statement. Two static counters, index and slot,
 * are read and rewritten by most methods through add-a-constant arithmetic, and the parity of each
 * sum picks which arm runs.
 */
package o;

import android.os.Build;
import android.os.CancellationSignal;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import sg.zentanix.model.MyInfoRawPersonData;
import sg.zentanix.model.MyInfoTimeWithId;

/**
 * Implements MyInfoRawPersonDataDao. Each query method returns the Object produced by a
 * getMessageFromBundle call, so the result callers see depends on that call rather than on
 * anything computed here.
 */
public final class MyInfoRawPersonDataDaoImpl implements MyInfoRawPersonDataDao {
    // Counters mixed by the arithmetic that guards each method.
    static int index = 1;
    /**
     * slot starts at the int default 0 and index at 1. Each write here stores a counter plus a
     * positive constant, taken modulo 128, so both stay between 0 and 127. The callable inside
     * deleteByKey keeps its own pair with the same starting values, separate from these.
     */
    static int slot;
    /**
     * Shared handle that every query method passes to getMessageFromBundle. access$1300 also hands
     * it out, and delete() in the deleteByKey callable uses it for its update, commit and cleanup
     * steps.
     */
    constrain database;
    /**
     * Read only through access$1500. delete() takes its statement from this holder and afterwards
     * compares that statement with the holder's mStmt to decide whether to clear mLock.
     */
    private constructCompatStyleByName statementHolder;
    /**
     * Typed to MyInfoRawPersonData. Among the methods here, only access$1200 reads it.
     */
    getDataMimeType<MyInfoRawPersonData> flow;
    /**
     * Returned by accessCancelHolder.
     */
    private constructCompatStyleByName cancelHolder;
    /**
     * Returned by access$1400.
     */
    constructCompatStyleByName notifyHolder;

    /**
     * Returns dao.flow after two counter updates: slot becomes (index + 47) mod 128, then index
     * becomes (slot + 71) mod 128. Starting from index 1, slot becomes 48, index becomes 119, and
     * the method returns at its last line.
     */
    static getDataMimeType access$1200(MyInfoRawPersonDataDaoImpl dao) {
        int indexValue;
        RuntimeException e;
        try {
            indexValue = MyInfoRawPersonDataDaoImpl.index;
        } catch (NullPointerException e1) {
            e = e1;
            throw e;
        }
        int i = 47;
        // (x ^ c) + ((x & c) << 1) adds x and c: XOR is the sum without carries, and AND shifted
        // left is the carry. With index 1 and c = 0x2f (47) this gives 48.
        int i1 = (indexValue ^ 0x2f) + ((indexValue & 0x2f) << 1);
        int i2 = i1 % 128;
        try {
            MyInfoRawPersonDataDaoImpl.slot = i2;
        } catch (ClassCastException e1) {
            e = e1;
            throw e;
        }
        getDataMimeType<MyInfoRawPersonData> flow;
        RuntimeException e1;
        // An even sum takes the first arm. With i1 = 48 the test compares 47 with 89, so the plain
        // field read runs.
        if ((i1 % 2 != 0 ? 89 : i) != 89) {
            try {
                flow = dao.flow;
            } catch (ArrayStoreException e2) {
                e1 = e2;
                throw e1;
            }
        } else {
            try {
                flow = dao.flow;
            } catch (NumberFormatException e2) {
                e = e2;
                throw e;
            }
            try {
                int i3 = 92 / 0;
            } catch (Throwable e2) {
                throw e2;
            }
        }
        int slotValue;
        try {
            slotValue = MyInfoRawPersonDataDaoImpl.slot;
        } catch (RuntimeException e2) {
            e1 = e2;
            throw e1;
        }
        int i3 = (slotValue | 0x47) << 1;
        int i4 = -(slotValue ^ 0x47);
        // ((a | b) << 1) - (a ^ b) equals a + b. Here a is (slot | 0x47) << 1 and b is -(slot ^
        // 0x47), so the result reduces to slot + 0x47; slot 48 gives 119.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        int i6 = i5 % 128;
        int i7;
        try {
            MyInfoRawPersonDataDaoImpl.index = i6;
            i7 = i5 % 2 == 0 ? 0 : 1;
        } catch (UnsupportedOperationException e2) {
            e1 = e2;
            throw e1;
        }
        // i7 is 1 for an odd sum. Slot 48 gives 119, so this block is skipped and the method
        // returns at the end.
        if (i7 != 1) {
            try {
                int i8 = 81 / 0;
                return flow;
            } catch (Throwable e2) {
                throw e2;
            }
        }
        return flow;
    }

    /**
     * Returns dao.cancelHolder. index is written twice from the unchanged slot, first (slot + 63)
     * mod 128 and then (slot + 69) mod 128, so only the second value survives. With slot 48 that
     * is 111, then 117.
     */
    static constructCompatStyleByName accessCancelHolder(MyInfoRawPersonDataDaoImpl dao) {
        int slotValue;
        try {
            slotValue = MyInfoRawPersonDataDaoImpl.slot;
        } catch (Exception e) {
            throw e;
        }
        int i = (slotValue & 0x40) + (slotValue | 0x40);
        // ~i is -i - 1 and (i & ~0) is i, so the sum is 2i - i - 1 = i - 1, which gives slot + 64
        // - 1 = slot + 63.
        int i1 = ~i + ((i & ~0) << 1);
        int i2 = i1 % 128;
        RuntimeException e;
        try {
            index = i2;
            int i3 = i1 % 2;
        } catch (NullPointerException e1) {
            e = e1;
            throw e;
        }
        // Exceptions caught with break l1 are stored in e and thrown after the block, so they
        // leave the method as the same object.
        l1: {
            constructCompatStyleByName holder;
            int i3;
            int i4;
            try {
                holder = dao.cancelHolder;
                int slotValue1 = MyInfoRawPersonDataDaoImpl.slot;
                int i5 = slotValue1 ^ 0x45;
                int i6 = (slotValue1 & 0x45 | i5) << 1;
                int i7 = -i5;
                // i6 is (slot | 0x45) << 1 and i7 is -(slot ^ 0x45); adding them with the carry
                // identity yields slot + 69.
                i3 = (i6 ^ i7) + ((i6 & i7) << 1);
                i4 = i3 % 128;
            } catch (NumberFormatException e1) {
                e = e1;
                break l1;
            }
            try {
                try {
                    index = i4;
                } catch (NumberFormatException e1) {
                    e = e1;
                    break l1;
                }
            } catch (IllegalArgumentException e1) {
                e = e1;
                throw e;
            }
            try {
                // An odd i3 returns the holder here. Slot 48 gives 117, which is odd.
                if ((i3 % 2 == 0 ? 91 : 76) != 91) {
                    return holder;
                }
            } catch (NumberFormatException e1) {
                e = e1;
                break l1;
            }
            try {
                int length = ((Object[]) null).length;
                return holder;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        throw e;
    }

    /**
     * Returns dao.database, the handle delete() in the deleteByKey callable works on. index
     * becomes (slot + 71) mod 128, then slot becomes (index + 115) mod 128; from slot 0 that is
     * index 71 and slot 58. Any throwable passes through rethrow unchanged.
     */
    static constrain access$1300(MyInfoRawPersonDataDaoImpl dao) {
        try {
            int slotValue;
            Exception e;
            try {
                slotValue = MyInfoRawPersonDataDaoImpl.slot;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i = (slotValue ^ 0x47 | slotValue & 0x47) << 1;
            int i1 = -(~slotValue & 0x47 | slotValue & ~0x47);
            // i is 2(slot | 0x47) and i1 is -(slot ^ 0x47), so the difference form adds them to
            // slot + 71.
            int i2 = ((i | i1) << 1) - (i1 ^ i);
            int i3 = i2 % 128;
            try {
                MyInfoRawPersonDataDaoImpl.index = i3;
            } catch (NullPointerException e1) {
                e = e1;
                throw e;
            }
            int i4 = i2 % 2;
            constrain db;
            RuntimeException e1;
            try {
                db = dao.database;
            } catch (ClassCastException e2) {
                e1 = e2;
                throw e1;
            }
            int indexValue;
            try {
                indexValue = MyInfoRawPersonDataDaoImpl.index;
            } catch (IndexOutOfBoundsException e2) {
                e1 = e2;
                throw e1;
            }
            int i5 = indexValue & 0x73;
            // ((x | c) & ~(x & c)) is x ^ c. Subtracting ~(2(x & c)) and then 1 adds 2(x & c), so
            // i6 is index + 0x73, that is index + 115.
            int i6 = ((indexValue | 0x73) & ~i5) - ~(i5 << 1) - 1;
            int i7 = i6 % 128;
            try {
                MyInfoRawPersonDataDaoImpl.slot = i7;
                int i8 = i6 % 2;
                return db;
            } catch (IllegalArgumentException e2) {
                e = e2;
                throw e;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns dao.notifyHolder after setting index to (slot + 21) mod 128. An odd sum returns at
     * the second field read; slot 58 gives 79, so it takes that path.
     */
    static constructCompatStyleByName access$1400(MyInfoRawPersonDataDaoImpl dao) {
        RuntimeException e;
        l1: {
            int i;
            int i1;
            try {
                int slotValue = MyInfoRawPersonDataDaoImpl.slot;
                int i2 = slotValue & 0x15;
                int i3 = (slotValue | 0x15) & ~i2;
                int i4 = i2 << 1;
                // i3 is slot ^ 0x15 and i4 is twice slot & 0x15. Since (a & b) + (a | b) equals a
                // + b, i is slot + 21.
                i = (i3 & i4) + (i3 | i4);
                i1 = i % 128;
            } catch (ClassCastException e1) {
                e = e1;
                break l1;
            }
            IllegalArgumentException e1;
            try {
                try {
                    index = i1;
                } catch (ClassCastException e2) {
                    e = e2;
                    break l1;
                }
            } catch (IllegalArgumentException e2) {
                e1 = e2;
                throw e1;
            }
            int i2;
            try {
                i2 = i % 2 == 0 ? 45 : 43;
            } catch (ClassCastException e2) {
                e = e2;
                break l1;
            }
            constructCompatStyleByName holder;
            // i2 is 43 for an odd sum, which bypasses this arm.
            if (i2 != 43) {
                try {
                    holder = dao.notifyHolder;
                } catch (UnsupportedOperationException e2) {
                    e = e2;
                    throw e;
                }
                try {
                    ((MyInfoRawPersonDataDaoImpl) null).superHashCode();
                } catch (Throwable e2) {
                    throw e2;
                }
                return holder;
            }
            try {
                holder = dao.notifyHolder;
                return holder;
            } catch (IllegalArgumentException e2) {
                e1 = e2;
            }
            throw e1;
        }
        throw e;
    }

    /**
     * Returns dao.statementHolder, the source of delete()'s statement. slot is written twice from
     * the unchanged index, first (index + 77) mod 128 and then (index + 43) mod 128; index 1 gives
     * 78, then 44.
     */
    static constructCompatStyleByName access$1500(MyInfoRawPersonDataDaoImpl dao) {
        RuntimeException e;
        l1: {
            int i;
            int i1;
            try {
                int indexValue = MyInfoRawPersonDataDaoImpl.index;
                i = (indexValue ^ 0x4d) + ((indexValue & 0x4d) << 1);
                i1 = i % 128;
            } catch (NumberFormatException e1) {
                e = e1;
                break l1;
            }
            RuntimeException e1;
            try {
                try {
                    slot = i1;
                    int i2 = i % 2;
                } catch (NumberFormatException e2) {
                    e = e2;
                    break l1;
                }
            } catch (IllegalStateException e2) {
                e1 = e2;
                throw e1;
            }
            constructCompatStyleByName name;
            try {
                name = dao.statementHolder;
            } catch (IllegalArgumentException e2) {
                e1 = e2;
                throw e1;
            }
            int indexValue;
            try {
                indexValue = MyInfoRawPersonDataDaoImpl.index;
            } catch (NumberFormatException e2) {
                e = e2;
                break l1;
            }
            int i2 = indexValue & ~0x2b | ~indexValue & 0x2b;
            int i3 = -(-((indexValue & 0x2b) << 1));
            // i2 is index ^ 0x2b and i3 is twice index & 0x2b, so their sum, formed here as 2(a |
            // b) - (a ^ b), is index + 43.
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            int i5 = i4 % 128;
            try {
                slot = i5;
                int i6 = i4 % 2;
                return name;
            } catch (IndexOutOfBoundsException e2) {
                e = e2;
                throw e;
            }
        }
        throw e;
    }

    /**
     * Wraps data in MyInfoRawPersonDataDaoImpl$5 together with this DAO, then hands the shared
     * database, that callable and the continuation argument to
     * getMessageFromBundle.INotificationSideChannel$Default and returns its result. Both arms of
     * the parity test make the same call; slot ends as (index + 119) mod 128.
     */
    @Override
    public final Object insert(MyInfoRawPersonData data, approximateElementCount<? super Long> continuation) {
        constrain db;
        MyInfoRawPersonDataDaoImpl$5 callable;
        RuntimeException e;
        try {
            // The database and the callable are captured first; the counters that follow play no
            // part in which call is made.
            db = database;
            callable = new MyInfoRawPersonDataDaoImpl$5(this, data);
        } catch (RuntimeException e1) {
            e = e1;
            throw e;
        }
        int indexValue;
        RuntimeException e1;
        try {
            indexValue = MyInfoRawPersonDataDaoImpl.index;
        } catch (IllegalStateException e2) {
            e1 = e2;
            throw e1;
        }
        int i = indexValue & 0x67;
        // (x & c) + ((x ^ c) | (x & c)) is (x & c) + (x | c), which is x + c. With index 1 and c =
        // 0x67 the sum is 1 + 103 = 104.
        int i1 = i + (indexValue ^ 0x67 | i);
        int i2 = i1 % 128;
        try {
            slot = i2;
        } catch (NullPointerException e2) {
            e = e2;
            throw e;
        }
        Object result;
        // An even sum compares 14 with 14 and takes the else arm; index 1 gives 104, so the call
        // in the else branch runs.
        if ((i1 % 2 != 0 ? 99 : 14) != 14) {
            try {
                result = getMessageFromBundle.INotificationSideChannel$Default(db, callable, continuation);
            } catch (NumberFormatException e2) {
                e1 = e2;
                throw e1;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e2) {
                throw e2;
            }
        } else {
            try {
                result = getMessageFromBundle.INotificationSideChannel$Default(db, callable, continuation);
            } catch (UnsupportedOperationException e2) {
                e1 = e2;
                throw e1;
            }
        }
        int indexValue1;
        try {
            indexValue1 = MyInfoRawPersonDataDaoImpl.index;
        } catch (NumberFormatException e2) {
            e = e2;
            throw e;
        }
        int i3 = indexValue1 & 0x77;
        int i4 = (indexValue1 ^ 0x77 | i3) << 1;
        int i5 = -((indexValue1 | 0x77) & ~i3);
        // i4 is 2(index | 0x77) and i5 is -(index ^ 0x77), so i6 is index + 119. Index 1 gives
        // 120, which is even and reaches the final return.
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        int i7 = i6 % 128;
        try {
            slot = i7;
        } catch (RuntimeException e2) {
            e1 = e2;
            throw e1;
        }
        if ((i6 % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((MyInfoRawPersonDataDaoImpl) null).superHashCode();
                return result;
            } catch (Throwable e2) {
                throw e2;
            }
        }
        return result;
    }

    /**
     * Passes MyInfoRawPersonDataDaoImpl$3, built from this DAO alone, to
     * getMessageFromBundle.INotificationSideChannel$Default with the shared database. The counter
     * step comes after the call, so if the call throws, slot keeps its old value and the exception
     * reaches the caller through throw e.
     */
    @Override
    public final Object update(approximateElementCount<? super Integer> continuation) {
        RuntimeException e;
        l1: {
            constrain db;
            MyInfoRawPersonDataDaoImpl$3 callable;
            try {
                db = database;
                callable = new MyInfoRawPersonDataDaoImpl$3(this);
            } catch (ArrayStoreException e1) {
                e = e1;
                break l1;
            }
            Object result;
            try {
                try {
                    result = getMessageFromBundle.INotificationSideChannel$Default(db, callable, continuation);
                } catch (ArrayStoreException e1) {
                    e = e1;
                    break l1;
                }
            } catch (NullPointerException e1) {
                e = e1;
                break l1;
            }
            int indexValue;
            try {
                indexValue = MyInfoRawPersonDataDaoImpl.index;
            } catch (NumberFormatException e1) {
                e = e1;
                throw e;
            }
            // (x & ~c | ~x & c) is x ^ c, and adding twice x & c gives index + 0x7d. Index 1 gives
            // 126, so slot becomes 126 and the even sum returns at the end.
            int i = (indexValue & ~0x7d | ~indexValue & 0x7d) + ((indexValue & 0x7d) << 1);
            int i1 = i % 128;
            try {
                slot = i1;
            } catch (NullPointerException e1) {
                e = e1;
                break l1;
            }
            if ((i % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int i2 = 61 / 0;
                    return result;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return result;
        }
        throw e;
    }

    /**
     * Runs MyInfoRawPersonDataDaoImpl$4 through
     * getMessageFromBundle.INotificationSideChannel$Default against the shared database. index is
     * set to (slot + 1) mod 128 before the call and to (slot + 71) mod 128 after it; slot 0 gives
     * 1, then 71.
     */
    @Override
    public final Object deleteAll(approximateElementCount<? super Integer> continuation) {
        try {
            RuntimeException e;
            l1: {
                constrain db;
                try {
                    db = database;
                } catch (IndexOutOfBoundsException e1) {
                    e = e1;
                    break l1;
                }
                MyInfoRawPersonDataDaoImpl$4 callable = new MyInfoRawPersonDataDaoImpl$4(this);
                int i;
                int i1;
                try {
                    int slotValue = MyInfoRawPersonDataDaoImpl.slot;
                    // (s & 1) + (s | 1) is s + 1. Slot 0 gives 1, an odd value that selects the
                    // else arm below.
                    i = (slotValue & 1) + (slotValue | 1);
                    i1 = i % 128;
                } catch (ArrayStoreException e1) {
                    e = e1;
                    break l1;
                }
                try {
                    try {
                        index = i1;
                    } catch (ArrayStoreException e1) {
                        e = e1;
                        break l1;
                    }
                } catch (IndexOutOfBoundsException e1) {
                    e = e1;
                    break l1;
                }
                int i2;
                try {
                    i2 = i % 2 == 0 ? 0 : 1;
                } catch (ArrayStoreException e1) {
                    e = e1;
                    break l1;
                }
                Object result;
                Exception e1;
                if (i2 != 1) {
                    try {
                        result = getMessageFromBundle.INotificationSideChannel$Default(db, callable, continuation);
                    } catch (IndexOutOfBoundsException e2) {
                        e = e2;
                        break l1;
                    }
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e2) {
                        throw e2;
                    }
                } else {
                    try {
                        result = getMessageFromBundle.INotificationSideChannel$Default(db, callable, continuation);
                    } catch (IndexOutOfBoundsException e2) {
                        e1 = e2;
                        throw e1;
                    }
                }
                int slotValue;
                try {
                    slotValue = MyInfoRawPersonDataDaoImpl.slot;
                } catch (ClassCastException e2) {
                    e1 = e2;
                    throw e1;
                }
                int i3 = slotValue & 0x47;
                int i4 = (slotValue | 0x47) & ~i3;
                int i5 = -(-(i3 << 1));
                // i4 is slot ^ 0x47 and i5 is twice slot & 0x47, so i6 is slot + 71. Slot 0 yields
                // 71, which is odd, so the test compares 59 with 59 and the method returns at the
                // last line.
                int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
                int i7 = i6 % 128;
                try {
                    index = i7;
                } catch (Exception e2) {
                    e1 = e2;
                    throw e1;
                }
                if ((i6 % 2 == 0 ? 96 : 59) != 59) {
                    try {
                        int i8 = 17 / 0;
                        return result;
                    } catch (Throwable e2) {
                        throw e2;
                    }
                }
                return result;
            }
            throw e;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Wraps key i in an anonymous Callable whose call() runs the statementHolder statement bound
     * to that key and returns the changed-row count. That callable goes to
     * getMessageFromBundle.INotificationSideChannel$Default with the shared database. Afterwards
     * slot is set to (index + 53) mod 128 and then to (index + 23) mod 128; index 1 gives 54, then
     * 24.
     */
    @Override
    public final Object deleteByKey(int i, approximateElementCount<? super Integer> continuation) {
        constrain db;
        Callable callable;
        RuntimeException e;
        try {
            db = database;
            // Inside this class, unqualified slot and index refer to its own static pair, not to
            // the outer counters. The access$ calls it makes still update the outer pair.
            callable = new Callable() {
                private static int slot;
                private static int index = 1;
                private MyInfoRawPersonDataDaoImpl outer;
                private int key;

                {
                    // The initializer keeps the enclosing DAO and the key captured at
                    // construction. i is an effectively final parameter, so later calls use that
                    // same value.
                    try {
                        outer = MyInfoRawPersonDataDaoImpl.this;
                    } catch (ArrayStoreException e3) {
                        throw e3;
                    }
                    try {
                        key = i;
                    } catch (IllegalArgumentException e3) {
                        throw e3;
                    }
                }

                @Override
                public final Object call() {
                    try {
                        int indexValue;
                        RuntimeException e;
                        try {
                            indexValue = index;
                        } catch (RuntimeException e1) {
                            e = e1;
                            throw e;
                        }
                        // (x & c) + (x | c) is x + c, here index + 0x6f (111).
                        int i = (indexValue & 0x6f) + (indexValue | 0x6f);
                        int i1 = i % 128;
                        int i2;
                        try {
                            slot = i1;
                            i2 = i % 2 != 0 ? 1 : 0;
                        } catch (IllegalStateException e1) {
                            e = e1;
                            throw e;
                        }
                        Integer integer;
                        Exception e1;
                        if (i2 != 1) {
                            try {
                                integer = delete();
                            } catch (IndexOutOfBoundsException e2) {
                                e1 = e2;
                                throw e1;
                            }
                        } else {
                            try {
                                integer = delete();
                            } catch (NumberFormatException e2) {
                                e = e2;
                                throw e;
                            }
                            try {
                                int i3 = 35 / 0;
                            } catch (Throwable e2) {
                                throw e2;
                            }
                        }
                        l1: {
                            int i3;
                            int i4;
                            try {
                                int i5 = slot;
                                // ~-(-y) is ~y, which is -y - 1, so subtracting it and then 1 adds
                                // y. i3 is therefore (s & 0x7d) + (s | 0x7d), that is slot + 125.
                                i3 = (i5 & 0x7d) - ~-(-(i5 | 0x7d)) - 1;
                                i4 = i3 % 128;
                            } catch (Exception e2) {
                                e1 = e2;
                                break l1;
                            }
                            int i5;
                            try {
                                try {
                                    index = i4;
                                    i5 = i3 % 2 == 0 ? 3 : 82;
                                } catch (Exception e2) {
                                    e1 = e2;
                                    break l1;
                                }
                            } catch (IllegalArgumentException e2) {
                                e = e2;
                                throw e;
                            }
                            // i5 is 82 for an odd i3, which returns at the end of the block.
                            if (i5 != 82) {
                                try {
                                    int length = ((Object[]) null).length;
                                    return integer;
                                } catch (Throwable e2) {
                                    throw e2;
                                }
                            }
                            return integer;
                        }
                        throw e1;
                    } catch (Throwable t) {
                        throw rethrow(t);
                    }
                }

                // Binds the key to statementHolder's statement, runs it with executeUpdateDelete,
                // marks the writable database's transaction successful, then does the
                // cancel-or-notify step and the mStmt check before returning the row count. If the
                // update or the commit throws, the same cancel-or-notify step and mStmt check run
                // and the throwable is rethrown, so mLock is handled on both paths.
                private Integer delete() {
                    try {
                        // index becomes (slot + 73) mod 128, and its parity picks the bind
                        // position: odd sums bind at 1. From slot 112 the sum is 185, which is
                        // odd, so the key goes to position 1.
                        int i = slot + 73;
                        index = i % 128;
                        androidx.sqlite.db.SupportSQLiteStatement statement;
                        int keyValue;
                        int i1;
                        if ((i % 2 == 0 ? 0 : 1) != 0) {
                            statement = MyInfoRawPersonDataDaoImpl.access$1500(outer)
                                    .INotificationSideChannel$Default();
                            keyValue = this.key;
                            i1 = 1;
                        } else {
                            statement = MyInfoRawPersonDataDaoImpl.access$1500(outer)
                                    .INotificationSideChannel$Default();
                            keyValue = this.key;
                            i1 = 0;
                        }
                        // bindLong widens the int key to long.
                        statement.bindLong(i1, keyValue);
                        constrain db = MyInfoRawPersonDataDaoImpl.access$1300(outer);
                        // db.INotificationSideChannel() runs before the update. The matching step
                        // after it depends on whether mAutoCloser is set.
                        db.INotificationSideChannel();
                        int i2 = slot;
                        int i3 = i2 & ~0x3d | ~i2 & 0x3d;
                        int i4 = (i2 & 0x3d) << 1;
                        // i3 is slot ^ 0x3d and i4 is twice slot & 0x3d, so i5 is slot + 61. Its
                        // parity only selects which arm reads mAutoCloser.
                        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
                        index = i5 % 128;
                        RuntimeException e;
                        l1: {
                            l2: {
                                NotificationCompat$MessagingStyle$Message mAutoCloser;
                                if ((i5 % 2 == 0 ? 96 : 34) != 96) {
                                    mAutoCloser = db.mAutoCloser;
                                    if ((mAutoCloser == null ? 19 : 94) == 19) {
                                        break l2;
                                    }
                                } else {
                                    mAutoCloser = db.mAutoCloser;
                                    int i6;
                                    try {
                                        int i7 = 41 / 0;
                                        i6 = mAutoCloser == null ? 18 : 30;
                                    } catch (Throwable e1) {
                                        throw e1;
                                    }
                                    if (i6 == 18) {
                                        break l2;
                                    }
                                }
                                // With mAutoCloser set, the step is passed to it through notify
                                // with an attachView.Default wrapping db. With mAutoCloser null,
                                // control reaches db.INotificationSideChannel$Default() below
                                // instead, so exactly one of the two runs.
                                attachView.Default action = new attachView.Default(db);
                                try {
                                    mAutoCloser.notify(action);
                                } catch (ClassCastException e1) {
                                    e = e1;
                                    throw e;
                                }
                                int i6 = slot;
                                int i7 = i6 & 0x69;
                                int i8 = ((i6 ^ 0x69 | i7) << 1) - ((i6 | 0x69) & ~i7);
                                index = i8 % 128;
                                int i9 = i8 % 2;
                                break l1;
                            }
                            db.INotificationSideChannel$Default();
                            int indexValue = index;
                            int i6 = (indexValue ^ 0x3d) + ((indexValue & 0x3d) << 1);
                            slot = i6 % 128;
                            int i7 = i6 % 2;
                        }
                        l3: {
                            Throwable e1;
                            l4: {
                                int executeUpdateDelete;
                                constrain db2;
                                try {
                                    // executeUpdateDelete returns the number of rows the statement
                                    // changed. Any throwable from it, or from fetching the
                                    // database again, goes to the failure path after l4.
                                    executeUpdateDelete = statement.executeUpdateDelete();
                                    db2 = MyInfoRawPersonDataDaoImpl.access$1300(outer);
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l4;
                                }
                                int i6 = index + 23 - 1 - 0 - 1;
                                slot = i6 % 128;
                                int i7 = i6 % 2;
                                try {
                                    // Reached only when the update succeeded; the failure path
                                    // does not call setTransactionSuccessful.
                                    db2.mOpenHelper.getWritableDatabase().setTransactionSuccessful();
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l4;
                                }
                                int i8 = slot + 82 - 1;
                                index = i8 % 128;
                                int i9 = i8 % 2;
                                constrain db3 = MyInfoRawPersonDataDaoImpl.access$1300(outer);
                                NotificationCompat$MessagingStyle$Message mAutoCloser = db3.mAutoCloser;
                                // With no mAutoCloser, the database's cancel() runs directly;
                                // otherwise the step is handed to mAutoCloser as a
                                // computeHorizontalScrollExtent. The failure path below makes the
                                // same choice.
                                if ((mAutoCloser == null ? 1 : 0) != 0) {
                                    int indexValue = index;
                                    int i10 = (indexValue & 0x13) + (0x13 | indexValue);
                                    slot = i10 % 128;
                                    if ((i10 % 2 != 0 ? 58 : 74) != 74) {
                                        db3.cancel();
                                        try {
                                            int length = ((Object[]) null).length;
                                        } catch (Throwable e2) {
                                            throw e2;
                                        }
                                    } else {
                                        db3.cancel();
                                    }
                                    int i11 = slot;
                                    int i12 = (i11 & 5) + (i11 | 5);
                                    index = i12 % 128;
                                    int i13 = i12 % 2;
                                } else {
                                    mAutoCloser.notify(new computeHorizontalScrollExtent(db3));
                                    int indexValue = index;
                                    int i10 = (indexValue & 9) + (indexValue | 9);
                                    slot = i10 % 128;
                                    int i11 = i10 % 2;
                                }
                                constructCompatStyleByName name = MyInfoRawPersonDataDaoImpl.access$1500(outer);
                                int i10;
                                int i11;
                                try {
                                    int indexValue = index;
                                    i10 = ((indexValue | 0x7c) << 1) - (indexValue ^ 0x7c) - 0 - 1;
                                    i11 = i10 % 128;
                                } catch (ArrayStoreException e2) {
                                    e = e2;
                                    break l3;
                                }
                                try {
                                    try {
                                        slot = i11;
                                        int i12 = i10 % 2;
                                    } catch (ArrayStoreException e2) {
                                        e = e2;
                                        break l3;
                                    }
                                } catch (NumberFormatException e2) {
                                    e = e2;
                                    break l3;
                                }
                                // mLock is cleared only when the statement used here is the very
                                // object the holder keeps in mStmt. A different statement leaves
                                // mLock untouched.
                                if ((statement == name.mStmt ? 0 : 1) == 0) {
                                    int i12 = slot;
                                    int i13 = (i12 & 0x6f) + (i12 | 0x6f);
                                    index = i13 % 128;
                                    int i14 = i13 % 2;
                                    name.mLock.set(false);
                                    int i15 = slot;
                                    int i16 = i15 & 0x69;
                                    int i17 = (i15 | 0x69) & ~i16;
                                    int i18 = -(-(i16 << 1));
                                    int i19 = (i17 & i18) + (i17 | i18);
                                    index = i19 % 128;
                                    int i20 = i19 % 2;
                                }
                                // Boxes the count returned by executeUpdateDelete; this is the
                                // value call() returns.
                                Integer integer = executeUpdateDelete;
                                int i12;
                                int i13;
                                try {
                                    int i14 = slot;
                                    i12 = (i14 & 0x46) + (i14 | 0x46) - 0 - 1;
                                    i13 = i12 % 128;
                                } catch (NumberFormatException e2) {
                                    e = e2;
                                    break l3;
                                }
                                try {
                                    try {
                                        index = i13;
                                        int i14 = i12 % 2;
                                        return integer;
                                    } catch (NumberFormatException e2) {
                                        e = e2;
                                        break l3;
                                    }
                                } catch (IndexOutOfBoundsException e2) {
                                    e = e2;
                                    break l3;
                                }
                            }
                            // Failure path. It repeats the cancel-or-notify step and the mStmt
                            // check, then throws the original throwable e1.
                            constrain db2 = MyInfoRawPersonDataDaoImpl.access$1300(outer);
                            NotificationCompat$MessagingStyle$Message mAutoCloser = db2.mAutoCloser;
                            if (mAutoCloser == null) {
                                try {
                                    db2.cancel();
                                } catch (IndexOutOfBoundsException e2) {
                                    e = e2;
                                    break l3;
                                }
                                int i6 = slot + 58 - 1;
                                index = i6 % 128;
                                int i7 = i6 % 2;
                            } else {
                                mAutoCloser.notify(new computeHorizontalScrollExtent(db2));
                                int i6 = slot;
                                int i7 = i6 & 0x19;
                                int i8 = ((i6 ^ 0x19 | i7) << 1) - ((i6 | 0x19) & ~i7);
                                index = i8 % 128;
                                int i9 = i8 % 2;
                                int i10 = slot;
                                int i11 = (i10 | 0x4f) << 1;
                                int i12 = -(~i10 & 0x4f | i10 & ~0x4f);
                                int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
                                index = i13 % 128;
                                int i14 = i13 % 2;
                            }
                            constructCompatStyleByName name = MyInfoRawPersonDataDaoImpl.access$1500(outer);
                            int i6 = slot + 106 - 1;
                            index = i6 % 128;
                            l5: {
                                if ((i6 % 2 == 0 ? 1 : 0) != 1) {
                                    // Same identity test as on the success path: a different
                                    // statement breaks to l5 and leaves mLock set.
                                    if ((statement == name.mStmt ? 91 : 55) == 55) {
                                        break l5;
                                    }
                                } else {
                                    androidx.sqlite.db.SupportSQLiteStatement mStmt = name.mStmt;
                                    int i7;
                                    try {
                                        int length = ((Object[]) null).length;
                                        i7 = statement == mStmt ? 1 : 20;
                                    } catch (Throwable e2) {
                                        throw e2;
                                    }
                                    if (i7 == 20) {
                                        break l5;
                                    }
                                }
                                RuntimeException e2;
                                l6: {
                                    int i7;
                                    int i8;
                                    try {
                                        int indexValue = index;
                                        int i9 = (indexValue & 0xe) + (indexValue | 0xe);
                                        i7 = (i9 & ~0) + (i9 | 0xffffffff);
                                        i8 = i7 % 128;
                                    } catch (NullPointerException e3) {
                                        e2 = e3;
                                        break l6;
                                    }
                                    try {
                                        try {
                                            slot = i8;
                                            int i9 = i7 % 2;
                                        } catch (NullPointerException e3) {
                                            e2 = e3;
                                            break l6;
                                        }
                                    } catch (ClassCastException e3) {
                                        e2 = e3;
                                        break l6;
                                    }
                                    // Clears mLock after the failure, before e1 is rethrown below.
                                    name.mLock.set(false);
                                    int indexValue;
                                    try {
                                        indexValue = index;
                                    } catch (RuntimeException e3) {
                                        e2 = e3;
                                        throw e2;
                                    }
                                    int i9 = indexValue & 7;
                                    int i10 = i9 - ~(indexValue ^ 7 | i9) - 1;
                                    int i11 = i10 % 128;
                                    try {
                                        slot = i11;
                                        int i12 = i10 % 2;
                                        break l5;
                                    } catch (IllegalArgumentException e3) {
                                        e = e3;
                                        throw e;
                                    }
                                }
                                throw e2;
                            }
                            // Rethrows the throwable from the update or the commit, after the
                            // cleanup above.
                            throw e1;
                        }
                        throw e;
                    } catch (Throwable t) {
                        throw rethrow(t);
                    }
                }

                // Throws a checked throwable without declaring it.
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    // The cast to T is erased at run time, so the throwable propagates as it is
                    // even when checked. Callers write throw rethrow(t) so the compiler treats
                    // that path as ending.
                    throw (T) thrown;
                }
            };
        } catch (IllegalArgumentException e1) {
            e = e1;
            throw e;
        }
        l1: {
            int i1;
            int i2;
            try {
                int indexValue = MyInfoRawPersonDataDaoImpl.index;
                int i3 = indexValue & 0x35;
                int i4 = -(-(indexValue | 0x35));
                i1 = (i3 & i4) + (i4 | i3);
                i2 = i1 % 128;
            } catch (ClassCastException e1) {
                e = e1;
                break l1;
            }
            try {
                try {
                    slot = i2;
                } catch (ClassCastException e1) {
                    e = e1;
                    break l1;
                }
            } catch (NumberFormatException e1) {
                e = e1;
                break l1;
            }
            try {
                int i3 = i1 % 2;
            } catch (ClassCastException e1) {
                e = e1;
                break l1;
            }
            Object result;
            RuntimeException e1;
            try {
                // Hands the callable to getMessageFromBundle.INotificationSideChannel$Default with
                // the shared database; the slot update below happens only if this call returns.
                result = getMessageFromBundle.INotificationSideChannel$Default(db, callable, continuation);
            } catch (UnsupportedOperationException e2) {
                e1 = e2;
                throw e1;
            }
            int indexValue;
            try {
                indexValue = MyInfoRawPersonDataDaoImpl.index;
            } catch (IllegalStateException e2) {
                e1 = e2;
                throw e1;
            }
            // index + 24 - 1 is index + 23, which overwrites the earlier slot value.
            int i3 = indexValue + 24 - 1;
            int i4 = i3 % 128;
            try {
                slot = i4;
            } catch (ArrayStoreException e2) {
                e = e2;
                throw e;
            }
            int i5 = i3 % 2;
            return result;
        }
        throw e;
    }

    /**
     * Builds a one-parameter query selecting whole MyInfoRawPersonData rows by dataKey, binds the
     * key, and picks a CancellationSignal or null by SDK level. It then wraps the query in
     * MyInfoRawPersonDataDaoImpl$10 and returns getMessageFromBundle.notify(db, signal, callable,
     * continuation). From slot 0, index becomes 51 and then 69.
     */
    @Override
    public final Object getByKey(int i,
            approximateElementCount<? super MyInfoRawPersonData> continuation) {
        try {
            Exception e;
            l1: {
                int i1;
                int i2;
                int i3;
                try {
                    int slotValue = MyInfoRawPersonDataDaoImpl.slot;
                    i1 = 0;
                    // ((s | c) << 1) - (s ^ c) is s + c, so with the extra -1 this is slot + 0x34
                    // - 1 = slot + 51. Slot 0 gives 51, which is odd and takes the arm below the
                    // if.
                    i2 = ((slotValue | 0x34) << 1) - (slotValue ^ 0x34) - 0 - 1;
                    i3 = i2 % 128;
                } catch (ClassCastException e1) {
                    e = e1;
                    break l1;
                }
                l2: {
                    try {
                        try {
                            MyInfoRawPersonDataDaoImpl.index = i3;
                        } catch (ClassCastException e1) {
                            e = e1;
                            break l1;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break l2;
                    }
                    int i4;
                    try {
                        i4 = i2 % 2 == 0 ? 88 : 64;
                    } catch (ClassCastException e1) {
                        e = e1;
                        break l1;
                    }
                    createColoredBitmap query;
                    RuntimeException e1;
                    l3: {
                        if (i4 == 88) {
                            long longKey;
                            try {
                                // The second argument is the number of placeholders in the SQL,
                                // matching the single question mark bound next.
                                query = createColoredBitmap.INotificationSideChannel("SELECT * FROM MyInfoRawPersonData WHERE dataKey = ?",
                                        1);
                                longKey = i;
                            } catch (IllegalStateException e2) {
                                e = e2;
                                throw e;
                            }
                            try {
                                try {
                                    // SQLite numbers placeholders from 1; the int key is widened
                                    // to long.
                                    query.bindLong(1, longKey);
                                    break l3;
                                } catch (IllegalStateException e2) {
                                    e = e2;
                                }
                            } catch (NumberFormatException e2) {
                                e1 = e2;
                                throw e1;
                            }
                            throw e;
                        }
                        // Same query and binding as the first arm, reached when i2 is odd.
                        query = createColoredBitmap.INotificationSideChannel("SELECT * FROM MyInfoRawPersonData WHERE dataKey = ?",
                                1);
                        query.bindLong(1, i);
                    }
                    // index becomes (slot + 69) mod 128. Slot 0 gives 69, which is odd, so the arm
                    // taken checks SDK_INT against 16, the API level that introduced
                    // CancellationSignal.
                    int i5 = MyInfoRawPersonDataDaoImpl.slot + 69;
                    MyInfoRawPersonDataDaoImpl.index = i5 % 128;
                    CancellationSignal signal;
                    l4: {
                        l5: {
                            if ((i5 % 2 == 0 ? 1 : i1) != 0) {
                                int i6;
                                try {
                                    i6 = Build.VERSION.SDK_INT;
                                } catch (IndexOutOfBoundsException e2) {
                                    e = e2;
                                    throw e;
                                }
                                // The arm for an even i5 compares SDK_INT with 6 instead.
                                if (i6 < 6) {
                                    break l5;
                                }
                            } else {
                                int i6;
                                try {
                                    i6 = Build.VERSION.SDK_INT;
                                } catch (NullPointerException e2) {
                                    e = e2;
                                    throw e;
                                }
                                if (i6 < 16) {
                                    break l5;
                                }
                            }
                            // On a qualifying SDK level a fresh signal is passed along; below the
                            // threshold the arm after l5 sets signal to null and notify receives
                            // null.
                            signal = new CancellationSignal();
                            int slotValue = MyInfoRawPersonDataDaoImpl.slot;
                            int i6 = (slotValue & ~0x37 | ~slotValue & 0x37) + ((slotValue & 0x37) << 1);
                            MyInfoRawPersonDataDaoImpl.index = i6 % 128;
                            int i7 = i6 % 2;
                            break l4;
                        }
                        int slotValue = MyInfoRawPersonDataDaoImpl.slot;
                        int i6 = slotValue & 0x61;
                        int i7 = ((slotValue ^ 0x61 | i6) << 1) - ((slotValue | 0x61) & ~i6);
                        MyInfoRawPersonDataDaoImpl.index = i7 % 128;
                        int i8 = i7 % 2;
                        signal = null;
                    }
                    constrain db;
                    try {
                        db = database;
                    } catch (ArrayStoreException e2) {
                        e = e2;
                        throw e;
                    }
                    // The callable receives the bound query; running it is left to
                    // getMessageFromBundle.notify.
                    MyInfoRawPersonDataDaoImpl$10 callable = new MyInfoRawPersonDataDaoImpl$10(this, query);
                    int indexValue = MyInfoRawPersonDataDaoImpl.index;
                    // (x & c) + (x | c) - 1 is index + 0x78 - 1 = index + 119. From index 55 this
                    // gives 174, so slot becomes 46 and the even sum takes the else arm.
                    int i6 = (indexValue & 0x78) + (indexValue | 0x78) - 1;
                    MyInfoRawPersonDataDaoImpl.slot = i6 % 128;
                    Object result;
                    if ((i6 % 2 != 0 ? 93 : 59) != 59) {
                        // notify receives the database, the optional signal, the callable and the
                        // continuation argument; its result is returned unchanged.
                        result = getMessageFromBundle.notify(db, signal, callable, continuation);
                        try {
                            ((MyInfoRawPersonDataDaoImpl) null).superHashCode();
                        } catch (Throwable e2) {
                            throw e2;
                        }
                    } else {
                        try {
                            result = getMessageFromBundle.notify(db, signal, callable, continuation);
                        } catch (ClassCastException e2) {
                            e1 = e2;
                            throw e1;
                        }
                    }
                    int slotValue;
                    try {
                        slotValue = MyInfoRawPersonDataDaoImpl.slot;
                    } catch (Exception e2) {
                        e = e2;
                        break l2;
                    }
                    int i7 = slotValue & 0x2b;
                    int i8 = (slotValue | 0x2b) & ~i7;
                    int i9 = -(-(i7 << 1));
                    // i8 is slot ^ 0x2b and i9 is twice slot & 0x2b, so index becomes slot + 43,
                    // which is 89 for slot 46.
                    int i10 = ((i8 | i9) << 1) - (i8 ^ i9);
                    MyInfoRawPersonDataDaoImpl.index = i10 % 128;
                    int i11 = i10 % 2;
                    return result;
                }
            }
            // Reached only after a caught exception broke out of l1 or l2; e holds it unchanged.
            throw e;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds a parameterless query for the timestamp and dataKey columns of every
     * MyInfoRawPersonData row and picks a CancellationSignal or null by SDK level. It then wraps
     * the query in MyInfoRawPersonDataDaoImpl$2 and returns getMessageFromBundle.notify(db,
     * signal, callable, continuation). From index 1, slot becomes 96 and the first arm runs.
     */
    @Override
    public final Object getTimestamps(approximateElementCount<? super List<MyInfoTimeWithId>> continuation) {
        try {
            int indexValue;
            RuntimeException e;
            try {
                indexValue = MyInfoRawPersonDataDaoImpl.index;
            } catch (IndexOutOfBoundsException e1) {
                e = e1;
                throw e;
            }
            int i = 1;
            int i1 = (indexValue ^ 0x60) + ((indexValue & 0x60) << 1);
            // (i1 & ~0) is i1 and (i1 | 0xffffffff) is -1, so i2 is i1 - 1, that is index + 0x60 -
            // 1 = index + 95.
            int i2 = (i1 & ~0) + (i1 | 0xffffffff);
            int i3 = i2 % 128;
            Exception e1;
            l1: {
                try {
                    MyInfoRawPersonDataDaoImpl.slot = i3;
                } catch (IllegalStateException e2) {
                    e1 = e2;
                    break l1;
                }
                createColoredBitmap query;
                CancellationSignal signal;
                l2: {
                    l3: {
                        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
                            try {
                                // The query has zero placeholders, so nothing is bound to it.
                                query = createColoredBitmap.INotificationSideChannel("SELECT timestamp, dataKey FROM MyInfoRawPersonData",
                                        0);
                            } catch (IllegalStateException e2) {
                                e1 = e2;
                                break l1;
                            }
                            int i4;
                            try {
                                try {
                                    i4 = Build.VERSION.SDK_INT;
                                } catch (IllegalStateException e2) {
                                    e1 = e2;
                                    break l1;
                                }
                            } catch (IllegalArgumentException e2) {
                                e = e2;
                                throw e;
                            }
                            // Below API level 16 the method skips creating a signal and continues
                            // after l3 with signal set to null.
                            if (i4 < 16) {
                                break l3;
                            }
                        } else {
                            query = createColoredBitmap.INotificationSideChannel("SELECT timestamp, dataKey FROM MyInfoRawPersonData",
                                    0);
                            // This arm compares SDK_INT with 57 before creating a signal; reaching
                            // it needs an odd i2.
                            if (Build.VERSION.SDK_INT < 57) {
                                break l3;
                            }
                        }
                        signal = new CancellationSignal();
                        int i4;
                        int i5;
                        try {
                            // slot + 122 - 1 is slot + 121. Slot 96 yields 217, so index becomes
                            // 89.
                            i4 = MyInfoRawPersonDataDaoImpl.slot + 122 - 1;
                            i5 = i4 % 128;
                        } catch (IllegalStateException e2) {
                            e1 = e2;
                            break l1;
                        }
                        try {
                            try {
                                MyInfoRawPersonDataDaoImpl.index = i5;
                                int i6 = i4 % 2;
                                break l2;
                            } catch (IllegalStateException e2) {
                                e1 = e2;
                                break l1;
                            }
                        } catch (NumberFormatException e2) {
                            e1 = e2;
                            break l1;
                        }
                    }
                    int indexValue1 = MyInfoRawPersonDataDaoImpl.index;
                    int i4 = indexValue1 & 0x75;
                    int i5 = (indexValue1 ^ 0x75 | i4) << 1;
                    int i6 = -((indexValue1 | 0x75) & ~i4);
                    // i5 is 2(index | 0x75) and i6 is -(index ^ 0x75), so i7 is index + 117.
                    int i7 = (i5 & i6) + (i6 | i5);
                    MyInfoRawPersonDataDaoImpl.slot = i7 % 128;
                    int i8 = i7 % 2;
                    signal = null;
                }
                constrain db = database;
                // The callable captures the query as built, with nothing bound.
                MyInfoRawPersonDataDaoImpl$2 callable = new MyInfoRawPersonDataDaoImpl$2(this, query);
                int slotValue;
                try {
                    slotValue = MyInfoRawPersonDataDaoImpl.slot;
                } catch (Exception e2) {
                    e1 = e2;
                    throw e1;
                }
                int i4 = slotValue & 7;
                int i5 = (slotValue ^ 7 | i4) << 1;
                int i6 = -((slotValue | 7) & ~i4);
                // i5 is 2(slot | 7) and i6 is -(slot ^ 7), combined as 2(a | b) - (a ^ b), so i7
                // is slot + 7. Slot 96 gives 103, which is odd and returns at the first notify
                // call.
                int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
                int i8 = i7 % 128;
                try {
                    MyInfoRawPersonDataDaoImpl.index = i8;
                    if ((i7 % 2 == 0 ? 0 : i) != 0) {
                        return getMessageFromBundle.notify(db, signal, callable, continuation);
                    }
                } catch (NumberFormatException e2) {
                    e = e2;
                    throw e;
                }
                // Reached for an even i7; the notify call is the same as the one above.
                Object result = getMessageFromBundle.notify(db, signal, callable, continuation);
                try {
                    ((MyInfoRawPersonDataDaoImpl) null).superHashCode();
                    return result;
                } catch (Throwable e2) {
                    throw e2;
                }
            }
            throw e1;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns an empty list, so this DAO reports no converter classes. Counters: slot becomes
     * (index + 45) mod 128, then index becomes (slot + 51) mod 128; index 1 gives 46, then 97.
     */
    public static List<Class<?>> getConverterClasses() {
        try {
            int indexValue;
            Exception e;
            try {
                indexValue = MyInfoRawPersonDataDaoImpl.index;
            } catch (UnsupportedOperationException e1) {
                e = e1;
                throw e;
            }
            int i = (indexValue ^ 0x2d) + ((indexValue & 0x2d) << 1);
            int i1 = i % 128;
            RuntimeException e1;
            try {
                slot = i1;
                int i2 = i % 2;
            } catch (UnsupportedOperationException e2) {
                e1 = e2;
                throw e1;
            }
            List list;
            try {
                // Collections.emptyList() is immutable, so a caller that tries to add to the
                // result gets UnsupportedOperationException.
                list = Collections.emptyList();
            } catch (Exception e2) {
                e = e2;
                throw e;
            }
            int i2;
            int i3;
            try {
                // slot + 52 - 1 is slot + 51, which is written to index below.
                i2 = slot + 52 - 1;
                i3 = i2 % 128;
            } catch (IndexOutOfBoundsException e2) {
                e = e2;
                throw e;
            }
            try {
                try {
                    MyInfoRawPersonDataDaoImpl.index = i3;
                    int i4 = i2 % 2;
                    return list;
                } catch (IndexOutOfBoundsException e2) {
                    e = e2;
                }
            } catch (NullPointerException e2) {
                e1 = e2;
                throw e1;
            }
            throw e;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast does nothing and the original throwable, checked or
        // not, leaves the caller unchanged. Callers write throw rethrow(t) so the compiler treats
        // the path as ending.
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash code through super.hashCode(); this final class defines no
     * hashCode of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
