/*
 * Singleton DefaultValueSource whose get returns TimingDefaults.defaultValue(); the private
 * constructor leaves INSTANCE as the only instance.
 */
package o;

final class DrawableSupplier implements DefaultValueSource {
    static final DefaultValueSource INSTANCE = new DrawableSupplier();

    private DrawableSupplier() {
    }

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return TimingDefaults.defaultValue();
    }
}
