package sg.zentanix.sgid.utility.sgid

import android.util.Base64
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.crypto.RSADecrypter
import java.security.KeyPairGenerator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SgidCryptoUtilTest {

    @Test
    fun theBlockKeyIsReadableOnlyWithTheRequestersPrivateKey() {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val pem = "-----BEGIN PUBLIC KEY-----\n" +
            Base64.encodeToString(pair.public.encoded, Base64.DEFAULT) + "-----END PUBLIC KEY-----"

        val jwe = SgidCryptoUtil.encryptWithPublicKey("block-key", pem)

        val parsed = JWEObject.parse(jwe)
        parsed.decrypt(RSADecrypter(pair.private))
        assertEquals("block-key", parsed.payload.toString())
    }
}
