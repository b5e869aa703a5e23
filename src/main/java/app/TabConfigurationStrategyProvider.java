/*
 * Singleton ValueSupplier whose supply() returns ExtraConfigValues.tabConfigurationStrategy()
 * without any conversion; the private constructor leaves INSTANCE as the only way in.
 */
package app;

final class TabConfigurationStrategyProvider implements ValueSupplier {
    static final ValueSupplier INSTANCE;

    private TabConfigurationStrategyProvider() {
        super();
    }

    @Override
    public final Object supply() {
        // Reading the flag makes sure ConfigFlags is initialized first.
        ConfigFlag<Long> flag = ConfigFlags.baseFlag;
        return ExtraConfigValues.tabConfigurationStrategy();
    }

    static {
        INSTANCE = new TabConfigurationStrategyProvider();
    }
}
