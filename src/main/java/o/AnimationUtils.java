/*
 * Exposes one shared Boolean setting, created for the "com.google.android.gms.measurement"
 * namespace under the key "measurement.service.click_identifier_control" with a default of false,
 * and reports its current value.
 */
package o;

public final class AnimationUtils implements setOutputUnrecognizedBarcodes {
    public static final AppMeasurementJobService<Boolean> INotificationSideChannel$Default = new doGoAsync(AppMeasurement$ConditionalUserProperty.INotificationSideChannel$Default("com.google.android.gms.measurement")).cancel("measurement.service.click_identifier_control", false);

    @Override
    public final boolean cancelAll() {
        return INotificationSideChannel$Default.cancelAll().booleanValue();
    }
}
