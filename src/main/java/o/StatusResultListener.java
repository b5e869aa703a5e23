/*
 * An Android IInterface callback that delivers a Status together with an integer value.
 */
package o;

import android.os.IInterface;

public interface StatusResultListener extends IInterface {
    void onStatusResult(com.google.android.gms.common.api.Status status, int i);
}
