/*
 * Supplies a string from StringModule.Default.provideString(), and Objects.requireNonNull turns a
 * null result into a NullPointerException. Both the static provide() and the instance get() read
 * and advance the shared static counters branchState and branchSeed, so each call changes the path
 * the next one takes.
 */
package o;

import java.util.Objects;

public final class StringSupplier implements ValueProvider<String> {
    private static int branchState;
    private static int branchSeed = 1;

    public static String provide() {
        int state = branchState;
        // ((state | 95) << 1) - (state ^ 95) equals state + 95; with branchState 0 this is 95,
        // odd, so the else branch runs.
        int i = ((state | 95) << 1) - (state ^ 95);
        branchSeed = i % 128;
        String str;
        if (i % 2 == 0) {
            str = StringModule.Default.provideString();
            Objects.requireNonNull(str, "Cannot return null from a non-@Nullable @Provides method");
            int i2 = 38 / 0;
        } else {
            str = StringModule.Default.provideString();
            Objects.requireNonNull(str, "Cannot return null from a non-@Nullable @Provides method");
        }
        int seed = branchSeed;
        // (seed & 97) + (seed | 97) equals seed + 97; with branchSeed 95 from above this is 192,
        // even, so str is returned.
        int i3 = (seed & 97) + (seed | 97);
        branchState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return str;
    }

    @Override
    public final Object get() {
        int seed = branchSeed;
        int i = seed & 107;
        int i1 = (seed ^ 107) | i;
        // i1 works out to seed | 107, and the sum is the add of i and i1, giving seed + 107; with
        // branchSeed 1 this is 108, even.
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        branchState = i2 % 128;
        String str;
        if (i2 % 2 == 0) {
            str = StringModule.Default.provideString();
            Objects.requireNonNull(str, "Cannot return null from a non-@Nullable @Provides method");
        } else {
            str = StringModule.Default.provideString();
            Objects.requireNonNull(str, "Cannot return null from a non-@Nullable @Provides method");
            int i3 = 73 / 0;
        }
        int state = branchState;
        int i4 = (state & 91) + (state | 91);
        branchSeed = i4 % 128;
        return str;
    }
}
