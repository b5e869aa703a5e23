/*
 * Holds one shared ValueStore.Entry built with 0, which getDefault returns on every call.
 */
package o;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
    private static final ValueStore.Entry DEFAULT_VALUE = new ValueStore.Entry(0);

    private DefaultHolder() {
    }

    public static ValueStore.Entry getDefault() {
        return DEFAULT_VALUE;
    }
}
