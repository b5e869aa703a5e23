/*
 * Key factory SPI that converts between EncodedPrivateKey or EncodedPublicKey objects and the
 * standard PKCS#8 and X.509 encoded key specs. Private keys are built by parsing PKCS#8 bytes into
 * a private-key info wrapper, and public keys by parsing X.509 bytes into a PublicKeyStructure.
 * Any exception raised while parsing is rethrown as InvalidKeySpecException carrying only the
 * cause's text.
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
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        if (key instanceof EncodedPrivateKey) {
            // Only PKCS8EncodedKeySpec itself or a subclass passes this check; asking for a
            // supertype such as KeySpec falls through to the "unknown key specification" error
            // below.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else if (key instanceof EncodedPublicKey) {
            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        } else {
            StringBuilder sb = new StringBuilder("unsupported key type: ");
            sb.append(key.getClass());
            sb.append(".");
            throw new InvalidKeySpecException(sb.toString());
        }
        // Reached when the key type is supported but the requested spec class does not fit it, for
        // example a public key asked for as PKCS8EncodedKeySpec.
        StringBuilder sb2 = new StringBuilder("unknown key specification: ");
        sb2.append(cls);
        sb2.append(".");
        throw new InvalidKeySpecException(sb2.toString());
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // A supported key is returned as the same instance, with no conversion.
        if ((key instanceof EncodedPrivateKey) || (key instanceof EncodedPublicKey)) {
            return key;
        }
        throw new InvalidKeyException("unsupported key type");
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            try {
                byte[] encoded = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
                EcdsaPrivateKey$Builder privateKeyInfo = null;
                // If parsing yields null, privateKeyInfo stays null and an EncodedPrivateKey is
                // still built from it.
                AesCtrParams aesCtrParams = AesCtrParams.INotificationSideChannel$Default(encoded);
                if (aesCtrParams != null) {
                    privateKeyInfo = new EcdsaPrivateKey$Builder(AesCtrKeyOrBuilder.cancelAll((Object) aesCtrParams));
                }
                return new EncodedPrivateKey(privateKeyInfo);
            } catch (Exception e) {
                throw new InvalidKeySpecException(e.toString());
            }
        } else {
            StringBuilder sb = new StringBuilder("unsupported key specification: ");
            sb.append(keySpec.getClass());
            sb.append(".");
            throw new InvalidKeySpecException(sb.toString());
        }
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof X509EncodedKeySpec) {
            try {
                byte[] encoded = ((X509EncodedKeySpec) keySpec).getEncoded();
                // Null bytes produce a null structure, which is still passed on to
                // EncodedPublicKey.
                PublicKeyStructure publicKeyStructure = encoded != null
                        ? new PublicKeyStructure(AesCtrKeyOrBuilder.cancelAll(encoded)) : null;
                return new EncodedPublicKey(publicKeyStructure);
            } catch (Exception e) {
                throw new InvalidKeySpecException(e.toString());
            }
        } else {
            // Unlike the private-key path, this message appends the spec object itself rather than
            // its class.
            StringBuilder sb = new StringBuilder("unknown key specification: ");
            sb.append(keySpec);
            sb.append(".");
            throw new InvalidKeySpecException(sb.toString());
        }
    }
}
