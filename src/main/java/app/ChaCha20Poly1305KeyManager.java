/*
 * Manages ChaCha20-Poly1305 symmetric keys. It reports the key type string, parses serialized keys
 * with an empty extension registry, and supplies a creator that builds keys from a format message.
 * It rejects keys whose material is not exactly 32 bytes. The base class receives the key message
 * class and an Aead factory.
 */
package app;

import java.security.GeneralSecurityException;

public final class ChaCha20Poly1305KeyManager extends KeyManagerBase {
    ChaCha20Poly1305KeyManager() {
        super(ChaCha20Poly1305KeyProto.class, new AeadFactory(Aead.class));
    }

    @Override
    public final KeyMaterialKind keyMaterialType() {
        return KeyMaterialKind.SYMMETRIC;
    }

    @Override
    public final KeyCreator<ChaCha20Poly1305KeyFormatProto, ChaCha20Poly1305KeyProto> keyCreator() {
        return new ChaCha20Poly1305KeyCreator(this, ChaCha20Poly1305KeyFormatProto.class);
    }

    @Override
    public final KeyMessage parseKey(ByteSequence byteSequence) {
        return ChaCha20Poly1305KeyProto.parseFrom(byteSequence, ExtensionRegistryProvider.emptyRegistry());
    }

    @Override
    public final void validateKey(KeyMessage keyMessage) throws GeneralSecurityException {
        // The cast throws ClassCastException if any other key message type is passed in.
        ChaCha20Poly1305KeyProto key = (ChaCha20Poly1305KeyProto) keyMessage;
        KeyValidators.validateVersion(key.getVersion(), 0);
        // A ChaCha20-Poly1305 key is 256 bits, so any other byte count fails here.
        if (key.getKeyValue().size() != 32) {
            throw new GeneralSecurityException("invalid ChaCha20Poly1305Key: incorrect key length");
        }
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
    }
}
