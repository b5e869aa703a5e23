/*
 * Forwards each result, cast to Payload, to the BatteryLevelReader given at construction.
 */
package o;

public final class BatteryLevelHandler implements ResultCallback {
    private static int counter = 0;
    private static int lastCounter = 1;
    private BatteryLevelReader batteryLevel;

    public BatteryLevelHandler(BatteryLevelReader batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    @Override
    public final void onResult(Object obj) {
        // The counters are only bookkeeping; they do not affect the call.
        int i = counter;
        int sum = ((i | 89) << 1) - (i ^ 89);
        lastCounter = sum % 128;
        BatteryLevelReader.deliver(this.batteryLevel, (Payload) obj);
        int next = (lastCounter ^ 75) + ((lastCounter & 75) << 1);
        counter = next % 128;
    }
}
