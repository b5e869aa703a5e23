/*
 * Shared supplier that returns PrefixFlags.text() each time get is called.
 */
package app;

final class PrefixTextSupplier implements ValueSupplier {
    static final ValueSupplier INSTANCE = new PrefixTextSupplier();

    private PrefixTextSupplier() {
    }

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.LONG_FLAG;
        return PrefixFlags.text();
    }
}
