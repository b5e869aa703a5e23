/*
 * Supplies the String from ValueModule.INSTANCE.provideValue() through the static fetchString and
 * through get. Both wrap the call in Objects.requireNonNull, so a null result throws
 * NullPointerException with the @Provides message instead of being returned.
 */
package o;

import java.util.Objects;

public final class TokenProvider implements ValueProvider<String> {
    private static int guardCounter = 1;
    private static int guardIndex;

    /**
     * Lets callers get the value without a TokenProvider instance.
     */
    public static String fetchString() {
        int guard = guardCounter;
        int slot = ((guard | 105) << 1) - (guard ^ 105);
        guardIndex = slot % 128;
        String value;
        if (slot % 2 == 0) {
            value = Objects.requireNonNull(ValueModule.INSTANCE.provideValue(), "Cannot return null from a non-@Nullable @Provides method");
        } else {
            value = Objects.requireNonNull(ValueModule.INSTANCE.provideValue(), "Cannot return null from a non-@Nullable @Provides method");
            int i = 4 / 0;
        }
        int next = guardCounter;
        int deltaGuard = (next & 21) + (next | 21);
        guardIndex = deltaGuard % 128;
        if (deltaGuard % 2 == 0) {
            return value;
        }
        Object obj = null;
        obj.hashCode();
        return value;
    }

    @Override
    public final Object get() {
        int next = guardCounter;
        int deltaGuard = ((next | 111) << 1) - (next ^ 111);
        guardIndex = deltaGuard % 128;
        if (deltaGuard % 2 != 0) {
            String value = Objects.requireNonNull(ValueModule.INSTANCE.provideValue(), "Cannot return null from a non-@Nullable @Provides method");
            int i = 65 / 0;
            return value;
        }
        // Nothing is cached, so each call asks the module again.
        return Objects.requireNonNull(ValueModule.INSTANCE.provideValue(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
