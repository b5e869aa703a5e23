package sg.zentanix.service

import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.ECDHEncrypter
import com.nimbusds.jose.crypto.ECDSAVerifier
import com.nimbusds.jose.crypto.RSAEncrypter
import com.nimbusds.jose.crypto.RSASSAVerifier
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jose.jwk.JWK
import com.nimbusds.jose.jwk.KeyUse
import com.nimbusds.jose.jwk.RSAKey
import com.nimbusds.jose.jwk.gen.ECKeyGenerator
import com.nimbusds.jwt.SignedJWT
import java.security.cert.X509Certificate
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey
import sg.zentanix.model.NdiJwkSetCache

/**
 * The session keys, request-body encryption and response-signature checks of
 * [NdiRequestAssertionInterceptor].
 */
internal object JosePayloadWrapHelper {

    /** A new P-256 key that signs the DPoP proofs of one token. */
    fun generateSessionKey(): JWK =
        ECKeyGenerator(Curve.P_256).keyUse(KeyUse.SIGNATURE).keyIDFromThumbprint(true).generate()

    /** A new P-256 key that the server encrypts its responses to (ECDH-ES). */
    fun generateSessionEncKey(): JWK =
        ECKeyGenerator(Curve.P_256).keyUse(KeyUse.ENCRYPTION).keyIDFromThumbprint(true).generate()

    /** Encrypts [payload] to the public key of [cert] and gives the compact JWE. */
    fun wrap(payload: ByteArray, cert: X509Certificate): String {
        val jwe = when (val key = cert.publicKey) {
            is ECPublicKey -> JWEObject(JWEHeader(JWEAlgorithm.ECDH_ES_A256KW, EncryptionMethod.A256GCM), Payload(payload))
                .apply { encrypt(ECDHEncrypter(key)) }
            is RSAPublicKey -> JWEObject(JWEHeader(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A256GCM), Payload(payload))
                .apply { encrypt(RSAEncrypter(key)) }
            else -> throw JOSEException("Unsupported certificate key: ${key.algorithm}")
        }
        return jwe.serialize()
    }

    /** True when the key of the cached set named by the JWS's key id verifies its signature. */
    fun verify(jwt: SignedJWT, cache: NdiJwkSetCache): Boolean {
        val jwk = cache.get()?.getKeyByKeyId(jwt.header.keyID) ?: return false
        val verifier = when (jwk) {
            is ECKey -> ECDSAVerifier(jwk)
            is RSAKey -> RSASSAVerifier(jwk)
            else -> return false
        }
        return jwt.verify(verifier)
    }
}
