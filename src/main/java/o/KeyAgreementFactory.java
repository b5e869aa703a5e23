/*
 * Creates a javax.crypto KeyAgreement for an algorithm name, from the given Provider when one is
 * passed, else from the installed providers; NoSuchAlgorithmException propagates.
 */
package o;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.KeyAgreement;

public final class KeyAgreementFactory implements PendingResult$StatusListener {
    @Override
    public final Object cancel(String algorithm, Provider provider)
            throws NoSuchAlgorithmException {
        return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
    }
}
