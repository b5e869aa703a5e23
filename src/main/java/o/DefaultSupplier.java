/*
 * Singleton supplier whose supply call returns whatever DefaultValues.create() produces.
 */
package o;

final class DefaultSupplier implements ValueSupplier {
    static final ValueSupplier INSTANCE = new DefaultSupplier();

    private DefaultSupplier() {
    }

    @Override
    public final Object supply() {
        Holder<Long> holder = HolderRegistry.longHolder;
        return DefaultValues.create();
    }
}
