/*
 * Supplies the string from LogValues.Defaults.provide(), throwing a NullPointerException with a
 * fixed message if it is null; get and label also recompute the static index counter from state.
 */
package o;

import java.util.Objects;

public final class LogFileManager$1 implements ValueProvider<String> {
    private static int state = 0;
    private static int index = 1;

    // Scrambled counter steps; on some counter states the call throws.
    @Override
    public final Object get() {
        int current = state;
        // The sum equals state + 0x2f; state is never assigned in this class, so with 0 the step
        // is 47, index becomes 47, and the odd step picks the lower branch.
        int step = (current & 0x2f) + (current | 0x2f);
        index = step % 128;
        if (step % 2 == 0) {
            String value = LogValues.Defaults.provide();
            Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
            String result = value;
            int length = ((Object[]) null).length;
            return result;
        }
        String value = LogValues.Defaults.provide();
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

    public static String label() {
        int current = state;
        int mixed = current | 9;
        int doubled = mixed << 1;
        // negated is -(state ^ 9), so step works out to state + 9; with state 0 that is 9.
        int negated = -(~(current & 9) & mixed);
        int step = (doubled & negated) + (negated | doubled);
        index = step % 128;
        int parity = step % 2;
        String value = LogValues.Defaults.provide();
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        String result = value;
        int next = state;
        // Equals state + 0x77; with state 0 this is 119, which is odd, so result is returned here.
        int nextStep = ((next | 0x77) << 1) - (next ^ 0x77);
        index = nextStep % 128;
        if (nextStep % 2 != 0) {
            return result;
        }
        int trap = 83 / 0;
        return result;
    }
}
