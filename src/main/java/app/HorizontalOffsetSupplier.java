package app;

/**
 * Stateless singleton: callers share INSTANCE, and the private constructor prevents other
 * instances.
 */
final class HorizontalOffsetSupplier implements ValueProvider {
    static final ValueProvider INSTANCE = new HorizontalOffsetSupplier();

    @Override
    public final Object get() {
        // reading the flag makes sure its holder is initialized first
        ConfigFlag<Long> flag = Flags.longFlag;
        return HorizontalOffsetFactory.create();
    }

    private HorizontalOffsetSupplier() {
    }
}
