/*
 * Wraps a float constant; cancel resolves a type through the given PairedStats by the name in
 * BigIntegerMath.FLOAT, and toString renders the value as source text.
 */
package o;

public final class isFair extends getQueueLength<Float> {
    public isFair(float f) {
        super(Float.valueOf(f));
    }

    @Override
    public final newKeyData cancel(PairedStats pairedStats) {
        getResource resource = pairedStats.cancel();
        String name = BigIntegerMath.FLOAT.onTransact.INotificationSideChannel$Default;
        return (newKeyData) resource.INotificationSideChannel(name).getType();
    }

    @Override
    public final String toString() {
        // If cancelAll() yields 1.5f, this gives "1.5.toFloat()".
        return ((Number) cancelAll()).floatValue() + ".toFloat()";
    }
}
