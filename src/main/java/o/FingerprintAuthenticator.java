/*
 * Starts a fingerprint check through the shared FingerprintProvider, and also serves as a
 * one-argument function that cancels the Cancellable it holds. notify reports NO_HARDWARE when the
 * provider has no module or the module finds no sensor. It reports NO_FINGERPRINTS_REGISTERED when
 * nothing is enrolled. Otherwise it stores a new CancellationSignal in the provider and starts
 * authentication with it.
 */
package o;

import android.content.Context;

import androidx.core.os.CancellationSignal;

import kotlin.jvm.functions.Function1;
import sg.zentanix.sp.R;

public final class FingerprintAuthenticator implements Function1<Object, Object> {
    public Cancellable callback;

    /**
     * invoke ignores its argument, and callback must be set first, through the one-argument
     * constructor or the public field.
     */
    @Override
    public final Object invoke(Object unit) {
        callback.cancel();
        return null;
    }

    public FingerprintAuthenticator() {
    }

    public FingerprintAuthenticator(Cancellable callback) {
        this.callback = callback;
    }

    public static void notify(AuthenticationCallback callback) {
        RestartLimit restartLimit = new RestartLimit(5);
        FingerprintProvider provider = FingerprintProvider.INSTANCE;
        FingerprintModule module = provider.fingerprintManager;
        if (module != null && module.isHardwarePresent()) {
            if (!provider.fingerprintManager.hasFingerprintRegistered()) {
                Context context = provider.context;
                // The message is null when the provider has no context, so callers must accept a
                // null string.
                callback.onFailure(FingerprintStatus.NO_FINGERPRINTS_REGISTERED, true,
                        context != null ? context.getString(R.string.fingerprint_not_enrolled) : null);
                return;
            }
            // A fresh signal is stored before authenticate reads it back, so a signal cancelled in
            // an earlier attempt is never reused.
            provider.cancellationSignal.set(new CancellationSignal());
            provider.fingerprintManager.authenticate(provider.cancellationSignal.get(), callback, restartLimit);
            return;
        }
        Context context = provider.context;
        callback.onFailure(FingerprintStatus.NO_HARDWARE, true,
                context != null ? context.getString(R.string.fingerprint_no_hardware) : null);
    }

    public interface Matcher {
        boolean matches(FingerprintStatus type);
    }

    public interface AuthListener {
        void onError(String message);

        void onHelp(String message);
    }
}
