/*
 * Manager for keys whose material stays remote. It names the key type and reports REMOTE material.
 * It checks each key's version against 0 through Validators, parses key formats with the
 * KmsAeadKeyFormat registry, and builds a primitive key manager over itself.
 */
package o;

import java.security.GeneralSecurityException;

/**
 * Key manager for {@code KmsAeadKey} keys.
 */
public final class KmsAeadKeyManager extends KeyTypeManager<KmsAeadKey> {
  KmsAeadKeyManager() {
    super(
        KmsAeadKey.class,
        new PrimitiveWrapper<SignInOptionsHolder>(SignInOptionsHolder.class));
  }

  @Override
  public final String getKeyType() {
    return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
  }

  @Override
  public final KeyMaterialType keyMaterialType() {
    return KeyMaterialType.REMOTE;
  }

  @Override
  public final void validateKey(Key key) throws GeneralSecurityException {
    // The cast throws ClassCastException if a key of another type is passed in.
    KmsAeadKey kmsEnevelopeKey = (KmsAeadKey) key;
    Validators.validateVersion(kmsEnevelopeKey.getVersion(), 0);
  }

  @Override
  public final KeyManager<Primitive, KmsAeadKey> createKeyManager() {
    return new PrimitiveKeyManager<Primitive, KmsAeadKey>(this, Primitive.class);
  }

  @Override
  public final Key parseKey(KeyFormat keyFormat) {
    return KmsAeadKey.parse(
        keyFormat,
        KmsAeadKeyFormat.registry());
  }
}
