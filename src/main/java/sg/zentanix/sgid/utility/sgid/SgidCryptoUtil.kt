/*
 * Turns a PEM RSA public key into a JCA key and seals a string in a compact JWE, with the content
 * key wrapped by RSA-OAEP-256 and the content encrypted with AES-256-GCM.
 */
package sg.zentanix.sgid.utility.sgid

import android.util.Base64
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec

import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.RSAEncrypter

object SgidCryptoUtil {
    /**
     * Encrypts [data] for the RSA public key given in PEM form as [key]
     */
    @JvmStatic
    fun encryptWithPublicKey(data: String, key: String): String {
        val publicKeyPEM = key
            .replace("-----BEGIN PUBLIC KEY-----", "", true)
            .replace("-----END PUBLIC KEY-----", "", true)
            .trim()

        val publicBytes = Base64.decode(publicKeyPEM, Base64.DEFAULT)
        val spec = X509EncodedKeySpec(publicBytes)
        val factory = KeyFactory.getInstance("RSA")
        // generatePublic throws InvalidKeySpecException when the bytes are not an X.509
        // SubjectPublicKeyInfo.
        val publicKey = factory.generatePublic(spec) as RSAPublicKey

        val encData = JWEObject(JWEHeader(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A256GCM), Payload(data))
        encData.encrypt(RSAEncrypter(publicKey))
        // Serialization gives the compact form of five dot-separated Base64URL parts.
        return encData.serialize()
    }
}
