/*
 * Shared stateless check that accepts an int only when LocationSettingsStates maps it to a
 * constant.
 */
package o;

final class isBleUsable implements installIfNeeded {
    static final installIfNeeded notify = new isBleUsable();

    private isBleUsable() {
    }

    @Override // o.installIfNeeded
    public final boolean cancel(int i) {
        return LocationSettingsStates.INotificationSideChannel$Default(i) != null;
    }
}
