/*
 * Defines a value listener that casts each received value to Integer and passes it, with the
 * discovery given at construction, to ComponentDiscovery.notify.
 */
package o;

public final class IntegerNotifier implements ValueListener {
    private static int sSequence;
    private static int sSlot = 1;
    private ComponentDiscovery target;

    public IntegerNotifier(ComponentDiscovery target) {
        this.target = target;
    }

    @Override
    public final void cancelAll(Object value) {
        // Counter bookkeeping; the parity results are not used
        int i = sSequence + 79;
        sSlot = i % 128;
        int i2 = i % 2;
        ComponentDiscovery current = this.target;
        // A non-Integer value throws ClassCastException here, while null passes the cast
        // unchanged.
        ComponentDiscovery.notify(current, (Integer) value);
        int next = sSequence + 19;
        sSlot = next % 128;
        int parity = next % 2;
    }
}
