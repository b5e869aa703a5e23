/*
 * A KeyFactorySpi for Rainbow keys that converts between RainbowPrivateKeyImpl or
 * RainbowPublicKeyImpl and their encoded specs: PKCS#8 for private keys and X.509 for public keys.
 * Generating a key parses the encoded bytes and wraps any failure as InvalidKeySpecException.
 * Translating a key accepts only the two implementation types and returns them unchanged.
 */
package o;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public final class RainbowKeyFactory extends KeyFactorySpi {

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec) throws InvalidKeySpecException {
        if (key instanceof RainbowPrivateKeyImpl) {
            // isAssignableFrom also accepts subclasses of PKCS8EncodedKeySpec; any other requested
            // spec falls through to the exception at the end.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else if (key instanceof RainbowPublicKeyImpl) {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        } else {
            // Keys of any other class are rejected before the spec is looked at.
            throw new InvalidKeySpecException("unsupported key type: " + key.getClass() + ".");
        }
        // Reached when the key type is supported but the requested spec class does not match it.
        throw new InvalidKeySpecException("unknown key specification: " + keySpec + ".");
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        if (!(key instanceof RainbowPrivateKeyImpl) && !(key instanceof RainbowPublicKeyImpl)) {
            throw new InvalidKeyException("unsupported key type");
        }
        // No conversion happens, so a supported key comes back as the same object.
        return key;
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            byte[] key = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
            try {
                PrivateKeyInfo keyInfo = PrivateKeyInfo.parse(key);
                // A null parse result passes null to the key constructor; any exception that
                // constructor throws is caught below.
                return new RainbowPrivateKeyImpl(keyInfo != null ? new PrivateKeyBuilder(KeyUtil.wrap((Object) keyInfo)) : null);
            } catch (Exception e) {
                // Any parse or construction failure is rethrown with the original exception kept
                // as the cause.
                throw new InvalidKeySpecException(e.toString(), e);
            }
        }
        throw new InvalidKeySpecException("unsupported key specification: "
                + (keySpec.getClass()) + ".");
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof X509EncodedKeySpec) {
            byte[] key = ((X509EncodedKeySpec) keySpec).getEncoded();
            try {
                // Null encoded bytes pass null to the key constructor instead of failing at this
                // point.
                PublicKeyInfo keyInfo = key != null ? new PublicKeyInfo(KeyUtil.wrap(key)) : null;
                return new RainbowPublicKeyImpl(keyInfo);
            } catch (Exception e) {
                throw new InvalidKeySpecException(e.toString(), e);
            }
        }
        throw new InvalidKeySpecException("unknown key specification: " + keySpec + ".");
    }

}
