/*
 * Singleton provider whose get builds a value through ValueFactory's component-activity factory.
 */
package app;

final class ComponentActivityProvider implements ValueProvider {
    static final ValueProvider INSTANCE = new ComponentActivityProvider();

    private ComponentActivityProvider() {
    }

    @Override
    public final Object get() {
        ConfigEntry<Long> entry = ConfigEntries.LONG_ENTRY;
        return ValueFactory.createComponentActivityValue();
    }
}
