/*
 * Key manager for Tink ECIES AEAD HKDF public keys: it marks the material as asymmetric public,
 * parses serialized key bytes into EciesPublicKeyMessage, and validates the version and
 * parameters.
 */
package o;

import java.security.GeneralSecurityException;

final class EciesPublicKeyManager extends ProtoKeyManager {
    public EciesPublicKeyManager() {
        super(EciesPublicKeyMessage.class, new PrimitiveCreator(PublicKeyPrimitive.class));
    }

    @Override
    public final KeyMaterialKind keyMaterialKind() {
        return KeyMaterialKind.ASYMMETRIC_PUBLIC;
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey";
    }

    @Override
    public final ProtoMessage parseKey(ByteData bytes) {
        return EciesPublicKeyMessage.parseFrom(bytes, ParseRegistry.emptyRegistry());
    }

    @Override
    public final void validateKey(ProtoMessage message) throws GeneralSecurityException {
        // A different message type fails here with ClassCastException; the version is passed with
        // 0 to KeyVersions.validate, and the params go to EciesParamsValidator.
        EciesPublicKeyMessage key = (EciesPublicKeyMessage) message;
        KeyVersions.validate(key.getVersion(), 0);
        EciesParamsValidator.validate(key.getParams());
    }
}
