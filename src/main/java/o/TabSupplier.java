/*
 * Singleton supplier whose get returns ConfigReader.tabValue(), read again on each call through
 * INSTANCE.
 */
package o;

final class TabSupplier implements ValueSupplier {
    static final ValueSupplier INSTANCE = new TabSupplier();

    private TabSupplier() {
    }

    @Override
    public final Object get() {
        ConfigValue<Long> value = ConfigValues.longConfig;
        return ConfigReader.tabValue();
    }
}
