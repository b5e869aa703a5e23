/*
 * Shared supplier that returns PlaceholderFlags.appearance() cast to int and boxed as an Integer.
 */
package app;

final class PlaceholderTextAppearanceSupplier implements ValueSupplier {
    static final ValueSupplier INSTANCE = new PlaceholderTextAppearanceSupplier();

    private PlaceholderTextAppearanceSupplier() {
    }

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.LONG_FLAG;
        return Integer.valueOf((int) PlaceholderFlags.appearance());
    }
}
