/*
 * Both the static viewModelName and the ValueProvider get obtain a view-model class name from
 * CleanupRunnable.LeakReporter.viewModelName. Each rejects null with a NullPointerException and
 * returns the name as a String. Both also step the same two private static counters, and the
 * parity of the results picks a branch, one of which calls a method on a null receiver. Together
 * the methods keep sequence odd and remainder even, which keeps every call off that branch.
 */
package o;

import java.util.Objects;

public final class NameSupplier implements ValueProvider<String> {
    // Values mixed on every call to pick the branches below.
    private static int remainder;
    private static int sequence = 1;

    public static String viewModelName() {
        int seq;
        RuntimeException e;
        try {
            seq = sequence;
        } catch (NullPointerException e1) {
            e = e1;
            throw e;
        }
        // i1 = seq + 0x6f, since (seq ^ 0x6f | i) is seq | 0x6f, and and-plus-or is the sum. From
        // sequence 1 this gives 112, so remainder becomes 112.
        int i = seq & 0x6f;
        int i1 = i + (seq ^ 0x6f | i);
        int i2 = i1 % 128;
        RuntimeException e1;
        try {
            remainder = i2;
        } catch (ArrayStoreException e2) {
            e1 = e2;
            throw e1;
        }
        int i3 = i1 % 2;
        String s;
        try {
            s = CleanupRunnable.LeakReporter.viewModelName();
        } catch (IndexOutOfBoundsException e2) {
            e1 = e2;
            throw e1;
        }
        l1: {
            try {
                // A null name stops here with a NullPointerException carrying this message, and
                // the exception leaves the method.
                Objects.requireNonNull(s, "Cannot return null from a non-@Nullable @Provides method");
            } catch (UnsupportedOperationException e2) {
                e = e2;
                break l1;
            }
            String s1;
            try {
                try {
                    s1 = (String) s;
                } catch (UnsupportedOperationException e2) {
                    e = e2;
                    break l1;
                }
            } catch (IndexOutOfBoundsException e2) {
                e = e2;
                break l1;
            }
            l2: {
                int i4;
                try {
                    i4 = remainder;
                } catch (IllegalStateException e2) {
                    e = e2;
                    break l2;
                }
                // i5 = i4 + 0x51, since xor plus twice the and gives the sum. Continuing the
                // trace: 112 + 81 = 193, so sequence becomes 65, and because 193 is odd the return
                // skips the null call.
                int i5 = (i4 ^ 0x51) - ~((i4 & 0x51) << 1) - 1;
                int i6 = i5 % 128;
                try {
                    sequence = i6;
                } catch (IllegalStateException e2) {
                    e = e2;
                    break l2;
                }
                // An odd sequence gives an even remainder (odd + 111) and then an odd i5 (even +
                // 81), so this test keeps picking 46.
                if ((i5 % 2 == 0 ? 9 : 46) != 46) {
                    try {
                        ((NameSupplier) null).superHashCode();
                        return s1;
                    } catch (Throwable e2) {
                        throw e2;
                    }
                }
                return s1;
            }
        }
        throw e;
    }

    @Override // o.ValueProvider
    public final String get() {
        try {
            Exception e;
            l1: {
                int i;
                try {
                    i = remainder;
                } catch (NumberFormatException e1) {
                    e = e1;
                    break l1;
                }
                // i1 = remainder + 0x65. From remainder's start value of 0, i1 = 101 and sequence
                // becomes 101; an odd i1 selects the first branch, which has no null call.
                int i1 = ((i ^ 0x65 | i & 0x65) << 1) - (~i & 0x65 | i & ~0x65);
                int i2 = i1 % 128;
                try {
                    sequence = i2;
                } catch (NumberFormatException e1) {
                    e = e1;
                    break l1;
                }
                String s;
                Exception e1;
                // The else branch runs only for an odd remainder, which these methods never
                // produce. It fetches the same name and then calls superHashCode on null.
                if ((i1 % 2 == 0 ? 97 : 30) != 97) {
                    try {
                        s = CleanupRunnable.LeakReporter.viewModelName();
                    } catch (NumberFormatException e2) {
                        e = e2;
                        break l1;
                    }
                    try {
                        try {
                            Objects.requireNonNull(s, "Cannot return null from a non-@Nullable @Provides method");
                        } catch (NumberFormatException e2) {
                            e = e2;
                            break l1;
                        }
                    } catch (Exception e2) {
                        e = e2;
                        throw e;
                    }
                } else {
                    try {
                        s = CleanupRunnable.LeakReporter.viewModelName();
                    } catch (Exception e2) {
                        e1 = e2;
                        throw e1;
                    }
                    try {
                        Objects.requireNonNull(s, "Cannot return null from a non-@Nullable @Provides method");
                    } catch (ClassCastException e2) {
                        e = e2;
                        throw e;
                    }
                    try {
                        ((NameSupplier) null).superHashCode();
                    } catch (Throwable e2) {
                        throw e2;
                    }
                }
                String s1;
                try {
                    s1 = (String) s;
                } catch (IllegalArgumentException e2) {
                    e = e2;
                    throw e;
                }
                try {
                    int seq = sequence;
                    // remainder = (sequence + 0x49) % 128, so an odd sequence keeps remainder
                    // even. For example, 101 gives 174 % 128 = 46.
                    int i3 = (seq ^ 0x49) + ((seq & 0x49) << 1);
                    remainder = i3 % 128;
                    int i4 = i3 % 2;
                    return s1;
                } catch (IllegalArgumentException e2) {
                    e1 = e2;
                }
                throw e1;
            }
            throw e;
        } catch (Throwable undeclared) {
            // Any throwable from the body, including a NullPointerException from requireNonNull,
            // is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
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
