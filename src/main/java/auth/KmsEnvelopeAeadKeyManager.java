/*
 * Key manager for Tink KMS envelope AEAD keys, building Aead primitives through
 * AeadPrimitiveFactory. It reports the key type URL and REMOTE material, checks a key's version
 * against bound 0, parses keys with an empty extension registry, and hands key creation to a
 * KmsEnvelopeAeadKeyFormatFactory bound to this manager.
 */
package auth;

import java.security.GeneralSecurityException;

public final class KmsEnvelopeAeadKeyManager extends ProtoKeyManager {
    KmsEnvelopeAeadKeyManager() {
        super(KmsEnvelopeAeadKey.class, new AeadPrimitiveFactory(Aead.class));
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }

    @Override
    public final KeyMaterialType keyMaterialType() {
        return KeyMaterialType.REMOTE;
    }

    @Override
    public final void validateKey(ProtoMessage key) throws GeneralSecurityException {
        KeyValidators.validateVersion(((KmsEnvelopeAeadKey) key).getVersion(), 0);
    }

    @Override
    public final ProtoMessage parseKey(ProtoByteString bytes) {
        return KmsEnvelopeAeadKey.parseFrom(bytes, ProtoExtensionRegistry.getEmptyRegistry());
    }

    @Override
    public final KeyFormatFactory<KmsEnvelopeAeadKeyFormat, KmsEnvelopeAeadKey> keyFactory() {
        // A new factory is built on each call.
        return new KmsEnvelopeAeadKeyFormatFactory(this, KmsEnvelopeAeadKeyFormat.class);
    }
}
