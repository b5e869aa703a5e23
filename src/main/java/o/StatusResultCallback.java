/*
 * Forwards a SafetyNet result to a pending call, wrapping the status and returned data together in
 * a CallResult passed to setResult.
 */
package o;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.zzf;

final class StatusResultCallback extends ResultCallbacks {
    private final SafetyNetCall.PendingCall callback;

    StatusResultCallback(SafetyNetCall.PendingCall pendingCall) {
        this.callback = pendingCall;
    }

    @Override
    public final void onResult(Status status, zzf data) {
        this.callback.setResult(new SafetyNetCall.CallResult(status, data));
    }
}
