package core;

import sg.zentanix.activity.QrInitializationActivity;

/**
 * Injects the QR start activity; QrInitializationActivityBase calls it through the activity's
 * component once the activity's context is available.
 */
public interface QrInitializationActivityInjector {
    void inject(QrInitializationActivity qrInitializationActivity);
}
