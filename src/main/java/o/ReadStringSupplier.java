/*
 * Returns the String from ReadStringModule.INSTANCE, either through the static readValue or
 * through get as a ValueProvider, and throws NullPointerException if that value is null. Both
 * methods update the same two static counters, so each call's outcome depends on every earlier
 * call.
 */
package o;

import java.util.Objects;

public final class ReadStringSupplier implements ValueProvider<String> {
    // Rolling counters; their parity decides whether a call fails on purpose
    private static int stateA = 1;
    private static int stateB = 0;

    public static String readValue() {
        // From the initial state (stateB 0), next is 27 and then 87. Since 87 is odd, the first
        // call returns the value.
        int next = stateB + 27;
        stateA = next % 128;
        String value = ReadStringModule.INSTANCE.provide();
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        String result = (String) value;
        next = stateB + 87;
        stateA = next % 128;
        if (next % 2 == 0) {
            // Throws a NullPointerException
            int length = ((Object[]) null).length;
        }

        return result;
    }

    @Override
    public Object get() {
        // From the initial state, next is 1 + 119 = 120, which is even, so there is no throw.
        // stateA then becomes 141 % 128 = 13, and next is 36, also even, so the first call
        // returns.
        int next = stateA + 119;
        stateB = next % 128;
        String value = ReadStringModule.INSTANCE.provide();
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        if (next % 2 != 0) {
            // Throws a NullPointerException
            int length = ((Object[]) null).length;
        }

        next = stateB + 21;
        stateA = next % 128;
        String result = (String) value;
        next = stateA + 23;
        stateB = next % 128;
        if (next % 2 != 0) {
            // Throws an ArithmeticException
            int quotient = 36 / 0;
        }

        return result;
    }
}
