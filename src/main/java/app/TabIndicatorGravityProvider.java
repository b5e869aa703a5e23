package app;

/**
 * Shared stateless supplier. The constructor is private, so use INSTANCE.
 */
final class TabIndicatorGravityProvider implements ValueSupplier {
    static final ValueSupplier INSTANCE;

    private TabIndicatorGravityProvider() {
        super();
    }

    @Override
    public final Object supply() {
        // Reading the flag makes sure ConfigFlags is initialized first.
        ConfigFlag<Long> flag = ConfigFlags.baseFlag;
        // There is no cast, so the boxed type is whatever tabIndicatorGravity returns.
        return ConfigValues.tabIndicatorGravity();
    }

    static {
        INSTANCE = new TabIndicatorGravityProvider();
    }
}
