/*
 * Supplies a view-model name taken from ViewModelKeys.Key.viewModelName, through either the static
 * viewModelName or the ValueProvider get. Either way, a null name fails with a
 * NullPointerException from requireNonNull. Both methods share the static counters sequence and
 * remainder, step them on each call, and test the parity of the results to pick a branch. Some
 * branches add a null-array read, a null-receiver call or a division by zero. sequence starts at 1
 * and is written only by get, which keeps it odd; that parity keeps every call off those branches.
 */
package o;

import java.util.Objects;

public final class ViewModelNames implements ValueProvider<String> {
    // Values mixed on every call to pick the branches below.
    private static int remainder;
    private static int sequence = 1;

    public static String viewModelName() {
        try {
            Exception e;
            l1: {
                int i;
                int i1;
                try {
                    int seq = sequence;
                    int i2 = seq & 0x3f;
                    // i = seq + 0x3f, as the and-cleared or plus twice the and. From sequence 1
                    // this is 64, so remainder becomes 64 and i2 becomes 0.
                    i = ((seq | 0x3f) & ~i2) + (i2 << 1);
                    i1 = i % 128;
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }
                int i2;
                RuntimeException e1;
                try {
                    try {
                        remainder = i1;
                        i2 = i % 2 != 0 ? 1 : 0;
                    } catch (Exception e2) {
                        e = e2;
                        break l1;
                    }
                } catch (ClassCastException e2) {
                    e1 = e2;
                    throw e1;
                }
                String s;
                l2: {
                    l3: {
                        try {
                            // Both arms fetch the same name. The i2 == 1 arm, reached only for an
                            // even sequence, also calls superHashCode on null after the null
                            // check.
                            if (i2 != 1) {
                                s = ViewModelKeys.Key.viewModelName();
                                break l3;
                            }
                            s = ViewModelKeys.Key.viewModelName();
                        } catch (UnsupportedOperationException e2) {
                            e1 = e2;
                            throw e1;
                        }
                        try {
                            Objects.requireNonNull(s, "Cannot return null from a non-@Nullable @Provides method");
                        } catch (Exception e2) {
                            e = e2;
                            break l1;
                        }
                        try {
                            ((ViewModelNames) null).superHashCode();
                            break l2;
                        } catch (Throwable e2) {
                            throw e2;
                        }
                    }
                    try {
                        try {
                            // This is the null check on the usual path. A null name throws
                            // NullPointerException, and the outer Throwable handler rethrows it
                            // unchanged.
                            Objects.requireNonNull(s, "Cannot return null from a non-@Nullable @Provides method");
                            break l2;
                        } catch (UnsupportedOperationException e2) {
                            e1 = e2;
                        }
                    } catch (IllegalArgumentException e2) {
                        e = e2;
                        throw e;
                    }
                    throw e1;
                }
                l4: {
                    int i3;
                    int i4;
                    try {
                        int seq = sequence;
                        int i5 = seq & 0x41;
                        int i6 = -(-(seq | 0x41));
                        // i3 = seq + 0x41, since and plus or is the sum. This method does not
                        // write sequence, so from 1 the result is 66. remainder becomes 66 and i5
                        // becomes 8, which skips the null-array read.
                        i3 = (i5 ^ i6) + ((i6 & i5) << 1);
                        i4 = i3 % 128;
                    } catch (NumberFormatException e2) {
                        e1 = e2;
                        break l4;
                    }
                    int i5;
                    try {
                        try {
                            remainder = i4;
                            i5 = i3 % 2 != 0 ? 33 : 8;
                        } catch (NumberFormatException e2) {
                            e1 = e2;
                            break l4;
                        }
                    } catch (IndexOutOfBoundsException e2) {
                        e = e2;
                        throw e;
                    }
                    String s1 = (String) s;
                    if (i5 == 33) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e2) {
                            throw e2;
                        }
                    }
                    return s1;
                }
                throw e1;
            }
            throw e;
        } catch (Throwable undeclared) {
            // Any throwable from the body leaves unchanged through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    @Override // o.ValueProvider
    public final String get() {
        int seq;
        RuntimeException e;
        try {
            seq = sequence;
        } catch (NumberFormatException e1) {
            e = e1;
            throw e;
        }
        int i = seq ^ 0x17;
        int i1 = 1;
        int i2 = (seq & 0x17 | i) << 1;
        int i3 = -i;
        // i4 = seq + 0x17, as twice (seq | 0x17) minus (seq ^ 0x17). From sequence 1 this is 24,
        // so remainder becomes 24 and i6 becomes 75. The else branch runs, and the division arm is
        // skipped.
        int i4 = (i2 & i3) + (i2 | i3);
        int i5 = i4 % 128;
        int i6;
        RuntimeException e1;
        try {
            remainder = i5;
            i6 = i4 % 2 != 0 ? 88 : 75;
        } catch (ClassCastException e2) {
            e1 = e2;
            throw e1;
        }
        String s;
        if (i6 != 75) {
            try {
                s = ViewModelKeys.Key.viewModelName();
            } catch (IllegalArgumentException e2) {
                e = e2;
                throw e;
            }
            Objects.requireNonNull(s, "Cannot return null from a non-@Nullable @Provides method");
            try {
                // Integer division by zero throws ArithmeticException here, which is caught and
                // rethrown.
                int i7 = 9 / 0;
            } catch (Throwable e2) {
                throw e2;
            }
        } else {
            try {
                s = ViewModelKeys.Key.viewModelName();
            } catch (UnsupportedOperationException e2) {
                e = e2;
                throw e;
            }
            try {
                Objects.requireNonNull(s, "Cannot return null from a non-@Nullable @Provides method");
            } catch (RuntimeException e2) {
                e1 = e2;
                throw e1;
            }
        }
        int i7;
        try {
            i7 = remainder;
        } catch (RuntimeException e2) {
            e = e2;
            throw e;
        }
        // ~-(-x) is ~x, and - ~x - 1 is x, so i8 = i7 + 0x65. With remainder 24, i8 = 125 and
        // sequence becomes 125. The odd value gives i10 = 0, the path without the null-array read.
        int i8 = (i7 & ~0x65 | ~i7 & 0x65) - ~-(-((i7 & 0x65) << 1)) - 1;
        int i9 = i8 % 128;
        int i10;
        try {
            sequence = i9;
            // An odd sequence makes remainder even (odd + 0x17), which makes i8 odd, so sequence
            // stays odd across calls. For example, from 125 the next get gives remainder 20 and
            // sequence 121.
            i10 = i8 % 2 != 0 ? 0 : i1;
        } catch (NumberFormatException e2) {
            e1 = e2;
            throw e1;
        }
        String s1;
        if (i10 != 0) {
            s1 = (String) s;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e2) {
                throw e2;
            }
            return s1;
        }
        try {
            s1 = (String) s;
            return s1;
        } catch (ArrayStoreException e2) {
            e1 = e2;
        }
        throw e1;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Called on a null receiver to force a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
