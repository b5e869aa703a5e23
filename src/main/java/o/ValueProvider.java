package o;

final class ValueProvider implements ValueSource {
    /**
     * Stateless shared instance; each get() call reads the current default again.
     */
    static final ValueSource INSTANCE = new ValueProvider();

    @Override // o.ValueSource
    public final Object get() {
        // Touches the flag registry before the value is read.
        ConfigFlag<Long> flag = ConfigFlags.DEFAULT_LONG_FLAG;
        return FlagDefaults.currentValue();
    }

    private ValueProvider() {
    }
}
