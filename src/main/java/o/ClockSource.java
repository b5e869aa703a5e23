/*
 * Singleton ValueSource whose get returns the long from ConfigValues.value(), boxed as a Long.
 */
package o;

final class ClockSource implements ValueSource {
    static final ValueSource INSTANCE = new ClockSource();

    private ClockSource() {
    }

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.LONG_VALUE_FLAG;
        return Long.valueOf(ConfigValues.value());
    }
}
