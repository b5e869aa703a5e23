/*
 * Keeps one EC public key in a final field set by the constructor.
 */
package auth;

import java.security.interfaces.ECPublicKey;

public final class PublicKeyHolder {
    private final ECPublicKey publicKey;

    public PublicKeyHolder(ECPublicKey eCPublicKey) {
        this.publicKey = eCPublicKey;
    }
}
