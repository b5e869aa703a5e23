/*
 * Builder whose two constructors both seed the base class with the result of
 * isBlePresent.INotificationSideChannel$Default(); the getSettingsClient argument is not kept.
 */
package o;

public final class isGpsUsable extends SafetyNetApi$VerifyAppsUserResponse<isBlePresent, isGpsUsable> {
    private isGpsUsable() {
        super(isBlePresent.INotificationSideChannel$Default());
    }

    isGpsUsable(getSettingsClient client) {
        super(isBlePresent.INotificationSideChannel$Default());
    }
}
