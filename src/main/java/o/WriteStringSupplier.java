/*
 * Returns the String from WriteStringModule.INSTANCE through the static readValue or through
 * ValueProvider.get, and throws NullPointerException if that value is null. Both methods share the
 * same static counters, so each result depends on earlier calls.
 */
package o;

import java.util.Objects;

public final class WriteStringSupplier implements ValueProvider<String> {
    // Rolling counters; their parity decides whether a call fails on purpose
    private static int stateA = 1;
    private static int stateB = 0;

    public static String readValue() {
        // From the initial state, next is 121, which is odd, so the first call returns; stateA
        // then ends at 35.
        int next = stateB + 121;
        stateA = next % 128;
        String value = WriteStringModule.INSTANCE.provide();
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        String result = (String) value;
        if (next % 2 == 0) {
            // Throws a NullPointerException
            int length = ((Object[]) null).length;
        }

        next = stateB + 35;
        stateA = next % 128;
        return result;
    }

    @Override
    public Object get() {
        // From the initial state, stateA becomes 91 and stateB becomes 114. Then 114 + 13 = 127 is
        // odd, so the first call returns.
        int next = stateB + 91;
        stateA = next % 128;
        String value = WriteStringModule.INSTANCE.provide();
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        next = stateA + 23;
        stateB = next % 128;
        String result = (String) value;
        next = stateB + 13;
        stateA = next % 128;
        if (next % 2 == 0) {
            // Throws a NullPointerException
            int length = ((Object[]) null).length;
        }

        return result;
    }
}
