/*
 * Clears a shared list of phone-verification callbacks when a host activity stops. attach looks up
 * the activity's lifecycle host and creates an instance only if none is registered under the fixed
 * key. The constructor registers itself with the host, so at most one instance per host is added
 * through attach.
 */
package o;

import android.app.Activity;

import java.util.List;

final class PhoneAuthStopCallback extends ActivityLifecycle.Callback {
    private final List<com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks> mCallbacks;

    private PhoneAuthStopCallback(LifecycleHost host,
            List<com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks> list) {
        super(host);
        this.host.addCallback("PhoneAuthActivityStopCallback", this);
        this.mCallbacks = list;
    }

    public static void attach(Activity activity,
            List<com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks> list) {
        LifecycleHost host = getHost(activity);
        if ((PhoneAuthStopCallback) host.getCallback("PhoneAuthActivityStopCallback", PhoneAuthStopCallback.class) == null) {
            new PhoneAuthStopCallback(host, list);
        }
    }

    @Override
    public final void onStop() {
        // Clearing happens under the list's own monitor, and later stops find it empty.
        synchronized (this.mCallbacks) {
            this.mCallbacks.clear();
        }
    }
}
