package app;

/**
 * Shared stateless supplier; use INSTANCE.
 */
final class ModeProvider implements ValueSupplier {
    static final ValueSupplier INSTANCE;

    private ModeProvider() {
        super();
    }

    @Override
    public final Object supply() {
        // Reading the flag makes sure ConfigFlags is initialized first.
        ConfigFlag<Long> flag = ConfigFlags.baseFlag;
        // The int cast makes the supplied object an Integer.
        return (int) ConfigValues.mode();
    }

    static {
        INSTANCE = new ModeProvider();
    }
}
