/*
 * Singleton ValueSupplier whose supply() returns ConfigValues.tabIndicatorAnimationMode() without
 * conversion; the private constructor leaves INSTANCE as the only way in.
 */
package app;

final class TabIndicatorAnimationModeProvider implements ValueSupplier {
    static final ValueSupplier INSTANCE;

    private TabIndicatorAnimationModeProvider() {
        super();
    }

    @Override
    public final Object supply() {
        // Reading the flag makes sure ConfigFlags is initialized first.
        ConfigFlag<Long> flag = ConfigFlags.baseFlag;
        return ConfigValues.tabIndicatorAnimationMode();
    }

    static {
        INSTANCE = new TabIndicatorAnimationModeProvider();
    }
}
