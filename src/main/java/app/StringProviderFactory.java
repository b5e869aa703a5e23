/*
 * Provides a String taken from ProviderModule.INSTANCE.provideString() and rejects a null result.
 * Callers can use the static provide method or the InstanceProvider get method.
 */
package app;

import java.util.Objects;

public final class StringProviderFactory implements InstanceProvider<String> {
    private static int branchState = 0;
    private static int branchCounter = 1;

    public static String provide() {
        int i = branchCounter;
        int i2 = i & 7;
        int i3 = ((i2 | (i ^ 7)) << 1) - (i ^ 7);
        branchState = i3 % 128;
        String value = ProviderModule.INSTANCE.provideString();
        // A null from provideString becomes a NullPointerException with this message, so provide
        // never returns null.
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        int state = branchState;
        branchCounter = ((state ^ 67) + ((state & 67) << 1)) % 128;
        return value;
    }

    /**
     * Returns the same provideString value as provide, typed as Object for the InstanceProvider
     * contract, with the same null check.
     */
    @Override
    public final Object get() {
        int i = branchState;
        int i2 = ((i | 93) << 1) - (i ^ 93);
        branchCounter = i2 % 128;
        String value = ProviderModule.INSTANCE.provideString();
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        // Throws a NullPointerException when the counter is even.
        if (i2 % 2 == 0) {
            ((StringProviderFactory) null).superHashCode();
        }
        int i3 = branchCounter;
        int i4 = ((i3 | 33) << 1) - (i3 ^ 33);
        branchState = i4 % 128;
        // Throws a NullPointerException when the counter is odd.
        if (i4 % 2 != 0) {
            ((StringProviderFactory) null).superHashCode();
        }
        return value;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
