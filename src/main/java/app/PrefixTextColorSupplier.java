/*
 * Shared supplier that returns PrefixColorFlags.color() from its get method.
 */
package app;

final class PrefixTextColorSupplier implements ValueSupplier {
    static final ValueSupplier INSTANCE = new PrefixTextColorSupplier();

    private PrefixTextColorSupplier() {
    }

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.LONG_FLAG;
        return PrefixColorFlags.color();
    }
}
