/*
 * Singleton supplier whose get returns ConfigReader.tabLabelVisibilityValue(), read again on each
 * call through the shared INSTANCE.
 */
package o;

final class TabLabelVisibilitySupplier implements ValueSupplier {
    static final ValueSupplier INSTANCE = new TabLabelVisibilitySupplier();

    private TabLabelVisibilitySupplier() {
    }

    @Override
    public final Object get() {
        ConfigValue<Long> value = ConfigValues.longConfig;
        return ConfigReader.tabLabelVisibilityValue();
    }
}
