/*
 * Encrypts content for one elliptic-curve public key using ECDH key agreement, with a fresh
 * ephemeral key pair for every call. The constructor fixes the recipient key and its curve.
 * encrypt then generates an ephemeral pair on the recipient's curve parameters, records its public
 * half in a rebuilt header, derives a shared secret from the recipient public key and the
 * ephemeral private key, and passes header, secret and plaintext to the inherited
 * encryptWithSharedSecret. Both key generation and key agreement use the context's key-encryption
 * provider when it is set, and otherwise its general provider.
 */
package o;

import com.nimbusds.jose.JOSEException;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.crypto.SecretKey;

import sg.zentanix.viewModel.QrAuthenticationFragmentViewModel;

public final class EcdhEncrypter extends EcdhCryptoBase implements LinkedHashMultiset {
    /**
     * Filled once at class load with ECDH-ES and its A128KW and A192KW variants, in that insertion
     * order, and wrapped read-only so callers of supportedAlgorithms cannot change it.
     */
    private static Set<KeyAgreementAlgorithm> SUPPORTED_ALGORITHMS;
    private final ECPublicKey publicKey;
    private final SecretKey contentKey;
    static {
        Set<KeyAgreementAlgorithm> algs = new LinkedHashSet<>();
        algs.add(KeyAgreementAlgorithm.ECDH_ES);
        algs.add(KeyAgreementAlgorithm.ECDH_ES_A128KW);
        algs.add(KeyAgreementAlgorithm.ECDH_ES_A192KW);
        SUPPORTED_ALGORITHMS = Collections.unmodifiableSet(algs);
    }

    public EcdhEncrypter(final EcJwk key)
            throws JOSEException {
        super(key.curve);

        publicKey = key.toEcPublicKey(null);
        // Set to null by the only constructor, so encrypt always passes null as the last argument
        // of encryptWithSharedSecret.
        contentKey = null;
    }

    @Override
    public Set<KeyAgreementAlgorithm> supportedAlgorithms() {
        return SUPPORTED_ALGORITHMS;
    }

    @Override
    public QrAuthenticationFragmentViewModel.EncryptedParts encrypt(final EncryptionHeader header,
                                                                   final byte[] clearText)
            throws JOSEException {

        // Generated on the recipient's own curve parameters, so both keys in the agreement share a
        // curve.
        KeyPair ephemeralKeyPair = generateEphemeralKeyPair(publicKey.getParams());
        ECPublicKey ephemeralPublicKey = (ECPublicKey)ephemeralKeyPair.getPublic();
        ECPrivateKey ephemeralPrivateKey = (ECPrivateKey)ephemeralKeyPair.getPrivate();
        EncryptionHeader.Builder headerBuilder = new EncryptionHeader.Builder(header);
        // The ephemeral public key goes into the header so the recipient can repeat the agreement
        // with its private key.
        headerBuilder.ephemeralPublicKey = new EcJwk.Builder(getCurve(),
                ephemeralPublicKey)
            .build();
        EncryptionHeader updatedHeader = headerBuilder.build();

        ECPublicKey contentMasterKey = publicKey;
        CryptoContext compositeKey = getJcaContext();

        Provider contentMasterKeyProvider =
                compositeKey.keyEncryptionProvider != null ? compositeKey.keyEncryptionProvider : compositeKey.provider;
        SecretKey contentEncryptionKey = EcKeyAgreement.deriveSharedSecret(
                    contentMasterKey,
                    ephemeralPrivateKey,
                    contentMasterKeyProvider);

            // The updated header, not the caller's, is passed on, so the ephemeral key travels
            // with the ciphertext.
            return encryptWithSharedSecret(updatedHeader,
                    contentEncryptionKey,
                    clearText,
                    contentKey);
    }

    private KeyPair generateEphemeralKeyPair(final ECParameterSpec ecSpec)
            throws JOSEException {

        CryptoContext compositeKey = getJcaContext();

        Provider generatorProvider =
                compositeKey.keyEncryptionProvider != null ? compositeKey.keyEncryptionProvider : compositeKey.provider;

        try {
            KeyPairGenerator generator;

            // With no provider in the context, the platform's default EC generator is used. Lookup
            // or parameter errors are rethrown as JOSEException with the cause attached.
            if (generatorProvider != null) {
                generator = KeyPairGenerator.getInstance("EC", generatorProvider);
            } else {
                generator = KeyPairGenerator.getInstance("EC");
            }

            generator.initialize(ecSpec);
            return generator.generateKeyPair();

        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
            throw new JOSEException("Couldn't generate ephemeral EC key pair: " + e.getMessage(), e);
        }
    }
}
