/*
 * Supplies the string from DirectoryValues.Defaults.provide(), rejecting null with a
 * NullPointerException, while get and label advance the static state and index counters between
 * calls.
 */
package o;

import java.util.Objects;

public final class LogFileManager$DirectoryProvider implements ValueProvider<String> {
    private static int state = 1;
    private static int index = 0;

    // Scrambled counter steps; on some counter states the call throws.
    @Override
    public final Object get() {
        int current = state;
        int both = current & 0x31;
        // Works out to state + 0x31; from the initial state 1 the step is 50, so index becomes 50.
        int step = both + (current ^ 0x31 | both);
        index = step % 128;
        int parity = step % 2;
        String value = DirectoryValues.Defaults.provide();
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        int next = index;
        int mixed = next | 9;
        // Reduces to index + 9, since ~-x is x - 1; with index 50 state becomes 59, odd, so get
        // returns value directly.
        int nextStep = (mixed << 1) - ~-(~(next & 9) & mixed) - 1;
        state = nextStep % 128;
        if (nextStep % 2 != 0) {
            return value;
        }
        String result = value;
        int length = ((Object[]) null).length;
        return result;
    }

    public static String label() {
        int current = state;
        // Reduces to state + 93; from the initial state 1 this is 94, even, so the else branch
        // runs.
        int step = ((current ^ 0x5d | current & 0x5d) << 1) - (~current & 0x5d | current & ~0x5d);
        index = step % 128;
        String value;
        if (step % 2 != 0) {
            value = DirectoryValues.Defaults.provide();
            Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
            ((LogFileManager$DirectoryProvider) null).superHashCode();
        } else {
            value = DirectoryValues.Defaults.provide();
            Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        }
        // Continuing that trace, 94 + 93 = 187, so state becomes 59.
        int next = index + 94 - 1;
        state = next % 128;
        int nextParity = next % 2;
        String result = value;
        int latest = state;
        int low = latest & ~0x17 | ~latest & 0x17;
        int high = -(-((latest & 0x17) << 1));
        // low + high equals latest + 0x17, so with state 59 index becomes 82.
        int last = ((low | high) << 1) - (high ^ low);
        index = last % 128;
        int lastParity = last % 2;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
