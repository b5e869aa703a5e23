/*
 * Signs payloads with an elliptic-curve private key taken from a JWK and returns base64 text in
 * fixed-length R-and-S form rather than the DER form the JCA Signature class produces. The
 * constructor picks the accepted algorithms from the key's curve. Sign checks the header's
 * algorithm, signs with the configured provider, then parses the DER sequence.
 */
package app;

import com.nimbusds.jose.JOSEException;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;

public final class EcSigner extends EcAlgorithmProvider implements PayloadSigner {
    private final PrivateKey privateKey;

    public EcSigner(EcJwk jwk) throws JOSEException {
        super(EcdsaSupport.algorithmsForCurve(jwk.curve));
        if (jwk.privateValue == null && jwk.privateKey == null) {
            throw new JOSEException("The EC JWK doesn't contain a private part");
        }
        // The converted key is preferred; the JWK's stored PrivateKey is used only when conversion
        // yields null.
        PrivateKey converted = jwk.toPrivateKey(null);
        this.privateKey = converted != null ? converted : jwk.privateKey;
    }

    @Override // app.PayloadSigner
    public final EncodedBytes sign(SignHeader header, byte[] payload) throws JOSEException {
        SignAlgorithm algorithm = header.getAlgorithm();
        if (!supportedAlgorithms().contains(algorithm)) {
            throw new JOSEException(EcdsaSupport.unsupportedMessage(algorithm, supportedAlgorithms()));
        }
        byte[] sign;
        try {
            Signature signature = EcdsaSupport.getSignature(algorithm, getJcaContext().provider);
            PrivateKey privateKey = this.privateKey;
            SecureRandom random = getJcaContext().secureRandom;
            // With no random source configured, each call creates its own SecureRandom.
            if (random == null) {
                random = new SecureRandom();
            }
            signature.initSign(privateKey, random);
            signature.update(payload);
            sign = signature.sign();
        } catch (InvalidKeyException | SignatureException e) {
            throw new JOSEException(e.getMessage(), e);
        }
        int outputLength = EcdsaSupport.signatureLength(header.getAlgorithm());
        // Converts the DER sequence of R and S into their fixed-length concatenation.
        if (sign.length < 8 || sign[0] != 48) {
            throw new JOSEException("Invalid ECDSA signature format");
        }
        int offset;
        // A positive length byte is the short DER form, so R's tag sits at index 2. The value -127
        // is 0x81, which adds one length byte and moves the tag to index 3. Any other value is
        // rejected.
        if (sign[1] > 0) {
            offset = 2;
        } else if (sign[1] == -127) {
            offset = 3;
        } else {
            throw new JOSEException("Invalid ECDSA signature format");
        }
        int rLength = sign[offset + 1];
        int rTrimmed = rLength;
        // Counts R's bytes after its leading zeros, e.g. a 33-byte R that starts with a zero sign
        // byte trims to 32.
        while (rTrimmed > 0 && sign[offset + 2 + rLength - rTrimmed] == 0) {
            rTrimmed--;
        }
        int sStart = offset + 2 + rLength;
        int sLength = sign[sStart + 1];
        int sTrimmed = sLength;
        while (sTrimmed > 0 && sign[sStart + 2 + sLength - sTrimmed] == 0) {
            sTrimmed--;
        }
        // Each half is at least half the requested output length, so short values get zero padding
        // in front.
        int max = Math.max(Math.max(rTrimmed, sTrimmed), outputLength / 2);
        if ((sign[offset - 1] & 255) != sign.length - offset || (sign[offset - 1] & 255) != rLength + 2 + 2 + sLength || sign[offset] != 2 || sign[sStart] != 2) {
            throw new JOSEException("Invalid ECDSA signature format");
        }
        byte[] output = new byte[max * 2];
        // R's last rTrimmed bytes end just before the S tag at sStart and land at the right edge
        // of the first half; S fills the right edge of the second half the same way.
        System.arraycopy(sign, sStart - rTrimmed, output, max - rTrimmed, rTrimmed);
        System.arraycopy(sign, sStart + 2 + sLength - sTrimmed, output, (max * 2) - sTrimmed, sTrimmed);
        return new EncodedBytes(Base64Encoder.encode(output, true));
    }
}
