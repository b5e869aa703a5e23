/*
 * Shared supplier that returns TextFlags.prefixView() each time get is called.
 */
package app;

final class PrefixTextViewSupplier implements ValueSupplier {
    static final ValueSupplier INSTANCE = new PrefixTextViewSupplier();

    private PrefixTextViewSupplier() {
    }

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.LONG_FLAG;
        return TextFlags.prefixView();
    }
}
