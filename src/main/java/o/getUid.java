/*
 * A Runnable that stores a battery level, a payload and a callback at construction and, when run,
 * passes all three to the static getBatteryLevel.notify.
 */
package o;

public final class getUid implements Runnable {
    private static int branchSeed = 1;
    private static int branchCounter;
    private getCancelLabel.notify callback;
    private getBatteryLevel batteryLevel;
    private NotificationPayload payload;

    public getUid(getBatteryLevel batteryLevel, NotificationPayload payload, getCancelLabel.notify callback) {
        this.batteryLevel = batteryLevel;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = branchSeed;
        // (i & 95) + (i | 95) equals i + 95, so with branchSeed at 1, branchCounter becomes 96.
        branchCounter = ((i & 95) + (i | 95)) % 128;
        if ((i % 2 != 0 ? ' ' : (char) 24) != 24) {
            getBatteryLevel.notify(this.batteryLevel, this.payload, this.callback);
            return;
        }
        getBatteryLevel.notify(this.batteryLevel, this.payload, this.callback);
        throw null;
    }
}
