/*
 * Supplies the string from MessagingComponent.INotificationSideChannel.cancel() through either the
 * instance get() or the static resolve(). A null result is rejected with a NullPointerException
 * that carries the @Provides message. Both methods read and rewrite the shared static counters
 * counter and lastIndex, so earlier calls decide whether a throwing branch runs.
 */
package o;

import java.util.Objects;

public final class Utils$2$1 implements Supplier<String> {
    private static int counter;
    private static int lastIndex = 1;

    @Override
    public final Object get() {
        int i = lastIndex;
        // This reduces to lastIndex + 117. At the starting value 1 it gives 118, which is even, so
        // the second branch returns normally.
        int i2 = ((i & ~117) | (~i & 117)) - ~((i & 117) << 1) - 1;
        counter = i2 % 128;
        String str;
        if (i2 % 2 != 0) {
            str = MessagingComponent.INotificationSideChannel.cancel();
            Objects.requireNonNull(str, "Cannot return null from a non-@Nullable @Provides method");
            // An odd counter ends in a deliberate NullPointerException
            Object obj = null;
            obj.hashCode();
        } else {
            str = MessagingComponent.INotificationSideChannel.cancel();
            Objects.requireNonNull(str, "Cannot return null from a non-@Nullable @Provides method");
        }
        int i3 = lastIndex;
        int i4 = i3 | 81;
        int i5 = i4 << 1;
        int i6 = -(~(i3 & 81) & i4);
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        counter = i7 % 128;
        int i8 = i7 % 2;
        return str;
    }

    public static String resolve() {
        int i = counter;
        int i2 = (i & 124) + (i | 124);
        // Together with the line above, this yields counter + 123. A counter of 0 therefore sets
        // lastIndex to 123, and the later sum of 132 is even.
        int i3 = ~i2 + ((i2 & ~0) << 1);
        lastIndex = i3 % 128;
        int i4 = i3 % 2;
        String str = MessagingComponent.INotificationSideChannel.cancel();
        Objects.requireNonNull(str, "Cannot return null from a non-@Nullable @Provides method");
        int i5 = lastIndex;
        int i6 = i5 & 9;
        int i7 = -(-((i5 ^ 9) | i6));
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        counter = i8 % 128;
        if (i8 % 2 != 0) {
            // An odd counter ends in a deliberate ArithmeticException
            int i9 = 82 / 0;
        }
        return str;
    }
}
