package app;

/**
 * Stateless singleton: callers share INSTANCE, and the private constructor rules out any other
 * instance.
 */
final class TopAndBottomOffsetSupplier implements ValueProvider {
    static final ValueProvider INSTANCE = new TopAndBottomOffsetSupplier();

    @Override
    public final Object get() {
        // reading the flag makes sure its holder is initialized first
        ConfigFlag<Long> flag = Flags.longFlag;
        return TopAndBottomOffsetFactory.create();
    }

    private TopAndBottomOffsetSupplier() {
    }
}
