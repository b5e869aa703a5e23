/*
 * Single shared holder for a fingerprint module, its context and a cancellation signal. loadModule
 * builds an optional module by reflection and hands it to setFingerprintManager. That method
 * installs it only under set conditions.
 */
package o;

import android.content.Context;

import androidx.core.os.CancellationSignal;

import java.util.concurrent.atomic.AtomicReference;

public enum FingerprintProvider {
    INSTANCE;
    
    public static final FingerprintAuthenticator.AuthListener EMPTY_LISTENER = new FingerprintAuthenticator.AuthListener() {
        @Override // o.FingerprintAuthenticator.AuthListener
        public final void onHelp(String auth) {
        }

        @Override // o.FingerprintAuthenticator.AuthListener
        public final void onError(String auth) {
        }
    };
    public FingerprintModule fingerprintManager;
    public Context context;
    /**
     * Starts empty, holding null until some caller stores a signal.
     */
    public AtomicReference<CancellationSignal> cancellationSignal = new AtomicReference<>();

    public final void loadModule(Context context, FingerprintAuthenticator.AuthListener listener) {
        try {
            // Any failure, whether class absent, constructor missing or constructor throwing, is
            // swallowed and leaves the current manager in place.
            setFingerprintManager((FingerprintModule) Class.forName("com.github.ajalt.reprint.module.spass.SpassReprintModule")
                    .getConstructor(Context.class, FingerprintAuthenticator.AuthListener.class)
                    .newInstance(context, listener));
        } catch (Exception e) {
            // the optional module is not available
        }
    }

    public final void setFingerprintManager(FingerprintModule manager) {
        // Replaces the manager only when the candidate is non-null, reports hardware present, and
        // either none is set or its tag() differs by != from the current one.
        if (manager != null && (this.fingerprintManager == null
                || manager.tag() != this.fingerprintManager.tag()) && manager.isHardwarePresent()) {
            this.fingerprintManager = manager;
        }
    }
}
