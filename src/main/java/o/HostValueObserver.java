/*
 * Observer that passes each changed value, cast to ObservedValue, together with the stored host to
 * the static ObservingHost.onValueChanged.
 */
package o;

public final class HostValueObserver implements ValueObserver {
    private ObservingHost osFile;
    private static int state;
    private static int index = 1;

    public HostValueObserver(ObservingHost osFile) {
        this.osFile = osFile;
    }

    @Override
    public final void onChanged(Object value) {
        int sum = state + 50 - 1;
        index = sum % 128;
        // Both branches pass the same host and value. A value of any other type fails the cast
        // with ClassCastException.
        if (sum % 2 != 0) {
            ObservingHost.onValueChanged(this.osFile, (ObservedValue)value);
            return;
        }
        ObservingHost.onValueChanged(this.osFile, (ObservedValue)value);
        // always throws NullPointerException
        int length = ((Object[]) null).length;
    }
}
