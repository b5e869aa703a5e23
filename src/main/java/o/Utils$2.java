/*
 * Supplies the fixed name from Utils$1.AutoInitListener.name() through either the instance get()
 * or the static resolveName(). A null result is rejected with the @Provides message. Both methods
 * read and rewrite the shared static counters counter and lastIndex, and the parity of each sum
 * decides whether a throwing branch runs.
 */
package o;

import java.util.Objects;

public final class Utils$2 implements Supplier<String> {
    private static int counter = 1;
    private static int lastIndex;

    @Override
    public final Object get() {
        int i = lastIndex;
        int i2 = ((i ^ 45) | (i & 45)) << 1;
        int i3 = -((~i & 45) | (i & ~45));
        // This reduces to lastIndex + 45. Starting from 0, counter becomes 45, and the later
        // counter + 35 gives 80, which is even, so nothing is thrown.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        counter = i4 % 128;
        int i5 = i4 % 2;
        String str = Utils$1.AutoInitListener.name();
        Objects.requireNonNull(str, "Cannot return null from a non-@Nullable @Provides method");
        int i6 = counter;
        int i7 = i6 & 35;
        int i8 = (i6 ^ 35) | i7;
        int i9 = (i7 & i8) + (i8 | i7);
        lastIndex = i9 % 128;
        if (i9 % 2 != 0) {
            // An odd counter ends in a deliberate NullPointerException
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public static String resolveName() {
        int i = counter;
        int i2 = i & 15;
        int i3 = -(-((i ^ 15) | i2));
        // This reduces to counter + 15. Starting from 1 it gives 16, and the later counter + 55
        // gives 56; both are even.
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        lastIndex = i4 % 128;
        String str = Utils$1.AutoInitListener.name();
        Objects.requireNonNull(str, "Cannot return null from a non-@Nullable @Provides method");
        if (i4 % 2 != 0) {
            // An odd counter ends in a deliberate NullPointerException
            int length = ((Object[]) null).length;
        }
        int i5 = counter;
        int i6 = ((i5 | 55) << 1) - (i5 ^ 55);
        lastIndex = i6 % 128;
        if (i6 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return str;
    }
}
