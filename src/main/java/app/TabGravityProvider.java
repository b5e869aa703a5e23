package app;

/**
 * Shared stateless supplier. The constructor is private, so use INSTANCE.
 */
final class TabGravityProvider implements ValueSupplier {
    static final ValueSupplier INSTANCE;

    private TabGravityProvider() {
        super();
    }

    @Override
    public final Object supply() {
        // Reading the flag makes sure ConfigFlags is initialized first.
        ConfigFlag<Long> flag = ConfigFlags.baseFlag;
        // There is no cast, so the boxed type is whatever tabGravity returns.
        return ConfigValues.tabGravity();
    }

    static {
        INSTANCE = new TabGravityProvider();
    }
}
