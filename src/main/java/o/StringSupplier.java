package o;

import java.util.Objects;

/**
 * Supplies the string from StringModule.Default and rejects null. Each call also rewrites stateMix
 * from stateSeed, and get then moves stateSeed on from stateMix.
 */
public final class StringSupplier implements ValueProvider<String> {
    private static int stateSeed = 1;
    private static int stateMix;

    public static String fetchString() {
        // Updates the static mixing counters.
        int seed = stateSeed;
        int masked = seed & 0x2b;
        int merged = -(-(seed ^ 0x2b | masked));
        // These steps add 43 to stateSeed: from the starting seed 1, mixed is 44 and stateMix
        // becomes 44.
        int mixed = ((masked | merged) << 1) - (merged ^ masked);
        stateMix = mixed % 128;
        String value = StringModule.Default.provideString();
        // A null string throws NullPointerException with this message instead of being returned.
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        if (mixed % 2 != 0) {
            // Always throws NullPointerException.
            int length = ((Object[]) null).length;
        }
        return value;
    }

    @Override // o.ValueProvider
    public final String get() {
        // Updates the static mixing counters.
        int seed = stateSeed;
        int flipped = seed & ~0x41 | ~seed & 0x41;
        int carry = -(-((seed & 0x41) << 1));
        // Equals stateSeed + 65, so a seed of 1 gives 66.
        int mixed = (flipped & carry) + (carry | flipped);
        stateMix = mixed % 128;
        String value = StringModule.Default.provideString();
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        if (mixed % 2 != 0) {
            // Always throws NullPointerException.
            int length = ((Object[]) null).length;
        }
        int current = stateMix;
        int flippedCurrent = current & ~0x67 | ~current & 0x67;
        int carryCurrent = -(-((current & 0x67) << 1));
        // Equals stateMix + 103: 66 gives 169, and 169 % 128 leaves 41 as the next stateSeed.
        int next = (flippedCurrent ^ carryCurrent) + ((carryCurrent & flippedCurrent) << 1);
        stateSeed = next % 128;
        return value;
    }
}
