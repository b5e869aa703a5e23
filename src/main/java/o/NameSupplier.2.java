/*
 * Supplies the current name from NameHolder.instance, either through the static getName or through
 * get as a ValueProvider. Both paths read and write the same unsynchronized static flags and
 * counter fields.
 */
package o;

import java.util.Objects;

public final class NameSupplier implements ValueProvider<String> {
    private static int flags = 1;
    private static int counter;

    // The counters are scrambled on every call; they do not change the returned name.
    public static String getName() {
        int next = flags + 35;
        counter = next % 128;
        int parity = next % 2;
        String name = NameHolder.instance.currentName();
        // A null name fails fast with a NullPointerException carrying this message, so callers
        // never receive null from here.
        Objects.requireNonNull(name, "Cannot return null from a non-@Nullable @Provides method");
        int current = counter;
        int masked = current & 0x71;
        int merged = current ^ 0x71 | masked;
        int sum = (masked ^ merged) + ((merged & masked) << 1);
        flags = sum % 128;
        int sumParity = sum % 2;
        return name;
    }

    @Override
    public final Object get() {
        // get starts from flags where getName starts from flags plus 35, so the two paths advance
        // the shared counters differently.
        int current = flags;
        int low = current & 0x4f;
        int high = current | 0x4f;
        int next = ((low | high) << 1) - (high ^ low);
        counter = next % 128;
        int parity = next % 2;
        String name = NameHolder.instance.currentName();
        Objects.requireNonNull(name, "Cannot return null from a non-@Nullable @Provides method");
        int value = counter;
        int masked = value & 0x2f;
        int merged = value | 0x2f;
        int sum = (masked & merged) + (merged | masked);
        flags = sum % 128;
        if (sum % 2 == 0) {
            // Throws a NullPointerException for even counter values.
            int length = ((Object[]) null).length;
            return name;
        }
        return name;
    }
}
