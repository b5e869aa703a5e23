/*
 * Value observer that forwards each value, cast to Integer, to IntValueHost.onValueUpdated with
 * the host kept from construction, after updating the shared static state from counter.
 */
package core;

public final class Fixed64Canceller implements ValueObserver {

    private static int counter = 1;
    private static int state = 0;
    private IntValueHost size;

    public Fixed64Canceller(IntValueHost host) {
        this.size = host;
    }

    @Override
    public void onValue(Object argument) {
        // Counter bookkeeping; the odd branch deliberately throws after the call
        int current = counter;
        int overlap = current & 25;
        // Computes current + 25; counter is never reassigned in this class, so sum stays 26, which
        // is even and takes the early return.
        int sum = ((current | 25) & ~overlap) + (overlap << 1);
        state = sum % 128;
        if (sum % 2 == 0) {
            IntValueHost.onValueUpdated(this.size, (Integer) argument);
            return;
        }
        IntValueHost.onValueUpdated(this.size, (Integer) argument);
        int length = ((Object[]) null).length;
    }
}
