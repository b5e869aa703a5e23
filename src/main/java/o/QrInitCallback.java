/*
 * Single-method callback given the QrInitializationActivity passed to onInit.
 */
package o;

import sg.zentanix.activity.QrInitializationActivity;

public interface QrInitCallback {
    void onInit(QrInitializationActivity host);
}
