package app;

/**
 * Shared stateless supplier; use INSTANCE.
 */
final class TabViewProvider implements ValueSupplier {
    static final ValueSupplier INSTANCE;

    private TabViewProvider() {
        super();
    }

    @Override
    public final Object supply() {
        // Reading the flag makes sure ConfigFlags is initialized first.
        ConfigFlag<Long> flag = ConfigFlags.baseFlag;
        // There is no cast, so the boxed type is whatever tabView returns.
        return ConfigValues.tabView();
    }

    static {
        INSTANCE = new TabViewProvider();
    }
}
