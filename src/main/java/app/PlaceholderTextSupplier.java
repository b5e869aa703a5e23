/*
 * Shared supplier that returns the value of PlaceholderFlags.text() on every call to get.
 */
package app;

final class PlaceholderTextSupplier implements ValueSupplier {
    static final ValueSupplier INSTANCE = new PlaceholderTextSupplier();

    private PlaceholderTextSupplier() {
    }

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.LONG_FLAG;
        return PlaceholderFlags.text();
    }
}
