package o;

import androidx.core.os.CancellationSignal;

public interface FingerprintModule {

    /**
     * The outcome is reported through callback rather than returned.
     */
    void authenticate(CancellationSignal cancellationSignal, AuthenticationCallback callback, RestartLimit restartLimit);

    boolean hasFingerprintRegistered();

    boolean isHardwarePresent();

    int tag();
}
