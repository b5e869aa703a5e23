/*
 * Exposes one boolean measurement flag, default true, whose value is read each time
 * INotificationSideChannel is called.
 */
package o;

public final class ConsentSuppressFlag implements ImageMatrixProperty {
    public static final AppMeasurementJobService<Boolean> CONSENT_SUPPRESS_FLAG;

    @Override
    public final boolean INotificationSideChannel() {
        // Unboxes the flag's current value, so a null from cancelAll would throw
        // NullPointerException.
        return CONSENT_SUPPRESS_FLAG.cancelAll().booleanValue();
    }

    static {
        FlagFactory factory = new FlagFactory(AppMeasurement$ConditionalUserProperty.INotificationSideChannel$Default("com.google.android.gms.measurement"));
        CONSENT_SUPPRESS_FLAG = factory.createFlag("measurement.client.consent.suppress_1p_in_ga4f_install", true);
    }

    /**
     * Always true, whatever the flag's value.
     */
    @Override
    public final boolean INotificationSideChannel$Default() {
        return true;
    }
}
