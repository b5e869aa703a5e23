package app;

/**
 * Stateless singleton: callers share INSTANCE, and the private constructor prevents other
 * instances.
 */
final class ExpandedSupplier implements ValueProvider {
    static final ValueProvider INSTANCE = new ExpandedSupplier();

    @Override
    public final Object get() {
        // reading the flag makes sure its holder is initialized first
        ConfigFlag<Long> flag = Flags.longFlag;
        return ExpandedFactory.create();
    }

    private ExpandedSupplier() {
    }
}
