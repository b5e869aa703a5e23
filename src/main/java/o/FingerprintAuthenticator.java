package o;

public interface FingerprintAuthenticator {

    /**
     * The outcome is reported through cb rather than returned.
     */
    void authenticate(AuthenticationRequest loadedCdm, AuthenticationOptions options, AuthenticationCallbacks.Listener cb);

    boolean hasFingerprintRegistered();

    boolean isHardwarePresent();

    int tag();
}
