/*
 * Forwards each changed value, cast to UpdateEvent, to UpdateReceiver.receive with the stored
 * receiver, stepping two static counters shared by all instances.
 */
package app;

public final class FactoryHolder implements ValueObserver {
    private static int state;
    private static int counter = 1;
    private UpdateReceiver factory;

    public FactoryHolder(UpdateReceiver receiver) {
        this.factory = receiver;
    }

    @Override
    public final void onChanged(Object obj) {
        // Obfuscation counters; the parity selects the branch below.
        int doubled = ((state ^ 115) | (state & 115)) << 1;
        int negated = -((~state & 115) | (state & ~115));
        // i equals state + 115; with state starting at 0 it is 115, which is odd, so the else
        // branch runs.
        int i = ((doubled | negated) << 1) - (negated ^ doubled);
        counter = i % 128;
        if (i % 2 == 0) {
            UpdateReceiver.receive(this.factory, (UpdateEvent) obj);
            // Always throws a NullPointerException.
            ((FactoryHolder) null).hashCode();
        } else {
            UpdateReceiver.receive(this.factory, (UpdateEvent) obj);
        }
        int i2 = counter + 125 - 1;
        int i3 = ((i2 | -1) << 1) - ~i2;
        // Sets state to (counter + 123) % 128, e.g. 238 % 128 = 110, so each call adds 110 modulo
        // 128 and state stays even.
        state = i3 % 128;
    }
}
