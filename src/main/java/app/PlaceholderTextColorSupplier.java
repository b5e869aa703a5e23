/*
 * Shared supplier that returns the value of TextFlags.placeholderColor() each time get is called.
 */
package app;

final class PlaceholderTextColorSupplier implements ValueSupplier {
    static final ValueSupplier INSTANCE = new PlaceholderTextColorSupplier();

    private PlaceholderTextColorSupplier() {
    }

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.LONG_FLAG;
        return TextFlags.placeholderColor();
    }
}
