/*
 * Both constructors pass the parent a subject, plus a getEcPointFormat built from the public key's
 * getEncoded() bytes, or null when those bytes are null. The first constructor derives the subject
 * from the principal's DER encoding.
 */
package o;

import java.security.PublicKey;

import javax.security.auth.x500.X500Principal;

public final class HkdfPrfKey$Builder extends getCpuArchitectureInt.notify {
    public HkdfPrfKey$Builder(X500Principal x500Principal, PublicKey publicKey) {
        super(EcdsaPublicKey.notify(x500Principal.getEncoded()), publicKey.getEncoded() != null ? new getEcPointFormat(AesCtrKeyOrBuilder.cancelAll(publicKey.getEncoded())) : null);
    }

    public HkdfPrfKey$Builder(EcdsaPublicKey ecdsaPublicKey, PublicKey publicKey) {
        super(ecdsaPublicKey, publicKey.getEncoded() != null ? new getEcPointFormat(AesCtrKeyOrBuilder.cancelAll(publicKey.getEncoded())) : null);
    }
}
