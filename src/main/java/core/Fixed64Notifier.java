/*
 * Value observer that forwards each value, cast to Integer, to IntValueHost.onValueChanged with
 * the host kept from construction, updating a shared static counter before and after.
 */
package core;

public final class Fixed64Notifier implements ValueObserver {

    private static int cancelCounter = 0;
    private static int counter = 1;

    private IntValueHost size;

    public Fixed64Notifier(IntValueHost host) {
        this.size = host;
    }

    @Override
    public void onValue(Object argument) {
        // Counter bookkeeping around the forwarded call
        int current = counter;
        // Equals current + 115; the initial counter of 1 gives 116.
        int sum = (current ^ 115) + ((current & 115) << 1);
        cancelCounter = sum % 128;
        IntValueHost.onValueChanged(size, (Integer) argument);
        int latest = counter;
        int masked = latest & 13;
        int combined = latest ^ 13 | masked;
        // Equals latest + 13, since masked is a subset of combined; counter is never reassigned
        // here, so cancelCounter ends at 14.
        int total = (masked & combined) + (combined | masked);
        cancelCounter = total % 128;
    }
}
