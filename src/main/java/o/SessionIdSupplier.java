/*
 * Returns a session id from SessionIdModule.instance, both through get and through the static
 * resolve. A null id is rejected with a NullPointerException. Both paths also update two shared
 * static counters by bitwise arithmetic.
 */
package o;

import java.util.Objects;

public final class SessionIdSupplier implements InstanceFactory<String> {
    // Counters driving the opaque parity checks below; an unexpected parity faults deliberately.
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    @Override
    public final Object get() {
        int i = primaryCounter;
        // (i | 51) << 1 minus (i ^ 51) equals i + 51. Starting from the initial 1, this gives 52,
        // so secondaryCounter becomes 52.
        int i2 = ((i | 51) << 1) - (i ^ 51);
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        String str = SessionIdModule.instance.provideSessionId();
        Objects.requireNonNull(str, "Cannot return null from a non-@Nullable @Provides method");
        int i4 = primaryCounter;
        int i5 = (i4 ^ 57) + ((i4 & 57) << 1);
        secondaryCounter = i5 % 128;
        int i6 = i5 % 2;
        int i7 = secondaryCounter;
        // Both sums add a constant, 57 and then 37. Starting from 1, primaryCounter ends at 1 + 57
        // + 37 = 95, which is odd, so the id is returned.
        int i8 = ((i7 ^ 38) + ((i7 & 38) << 1)) - 1;
        primaryCounter = i8 % 128;
        if (i8 % 2 != 0) {
            return str;
        }
        Object obj = null;
        obj.hashCode();
        return str;
    }

    public static String resolve() {
        int i = secondaryCounter;
        // (i & 5) + (i | 5) equals i + 5. The later sum likewise adds 113, and an even result
        // returns at once.
        int i2 = (i & 5) + (i | 5);
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        String str = SessionIdModule.instance.provideSessionId();
        Objects.requireNonNull(str, "Cannot return null from a non-@Nullable @Provides method");
        int i4 = primaryCounter;
        int i5 = ((i4 & 113) + (i4 | 113));
        secondaryCounter = i5 % 128;
        if (i5 % 2 == 0) {
            return str;
        }
        int length = ((Object[]) null).length;
        return str;
    }
}
