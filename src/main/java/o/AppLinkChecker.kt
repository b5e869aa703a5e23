package o

import android.app.Activity
import android.content.Intent
import okhttp3.ResponseBody
import android.security.keystore.KeyPermanentlyInvalidatedException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import java.io.IOException
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.crypto.ECDHDecrypter
import com.nimbusds.jose.crypto.RSADecrypter
import com.nimbusds.jose.jwk.Curve
import java.security.PrivateKey
import java.text.ParseException
import sg.zentanix.model.QrIdPartnerObject
import sg.zentanix.model.QrIdPartnerObjectJsonAdapter
import java.security.KeyStoreException
import java.security.UnrecoverableKeyException

/**
 * Answers two questions the screens ask before choosing a flow or an error: was the screen opened
 * through an app link (another app handing over a request), and does a failure come from the
 * device key store.
 */
object AppLinkChecker {
    /** The extra that the host activity's launcher sets when it opens a flow for an app link. */
    private const val EXTRA_APP_LINK = "sg.zentanix.sp.applink"

    /**
     * signing: the sgVerify partner object (the partner and the data it asks for), sent as a JWE
     * encrypted to the device's [key]: decrypted and read, or null when it can't be (not a JWE,
     * not for this key, or not a partner object).
     */
    @JvmStatic
    fun decryptPartnerObject(key: PrivateKey, jwe: String?): QrIdPartnerObject? {
        if (jwe.isNullOrBlank()) return null
        return try {
            val jweObject = JWEObject.parse(jwe)
            val decrypter = if (key.algorithm == "RSA") RSADecrypter(key) else ECDHDecrypter(key, null, Curve.P_256)
            jweObject.decrypt(decrypter)
            parseOrNull(QrIdPartnerObjectJsonAdapter(ErrorCodeMapper.moshi()), jweObject.payload.toString())
        } catch (e: ParseException) {
            null
        } catch (e: JOSEException) {
            null
        }
    }

    /** True when [activity] was started for an app link. */
    @JvmStatic
    fun isAppLink(activity: Activity): Boolean =
        activity.intent?.getBooleanExtra(EXTRA_APP_LINK, false) ?: false

    /**
     * sgverify: true when [activity] was opened to view a web link (another app or the browser
     * handing over a request), whether or not its launcher marked it as an app link.
     */
    @JvmStatic
    fun isProbablyAppLink(activity: Activity): Boolean {
        val intent = activity.intent ?: return false
        val scheme = intent.data?.scheme
        return isAppLink(activity) || (intent.action == Intent.ACTION_VIEW && (scheme == "https" || scheme == "http"))
    }

    /**
     * True when [error], or any of its causes, is a key store failure: a key that can't be read
     * or was invalidated (the device keys have to be set up again).
     */
    @JvmStatic
    fun isKeyStoreError(error: Throwable?): Boolean {
        var current = error
        while (current != null) {
            if (current is KeyStoreException || current is UnrecoverableKeyException ||
                current is KeyPermanentlyInvalidatedException
            ) {
                return true
            }
            current = current.cause.takeIf { it !== current }
        }
        return false
    }

    /** A server's error body read by [adapter]; null when it is not of that form. */
    @JvmStatic
    fun <T> parseErrorResponse(adapter: JsonAdapter<T>, body: String): T? =
        try {
            adapter.fromJson(body)
        } catch (e: Exception) {
            null
        }

    /** The text of an error body (read once). */
    @JvmStatic
    fun readErrorBody(body: ResponseBody): String = body.use { it.string() }
    // myinfo: the cached MyInfo rows are JSON; a row that no longer reads is treated as missing.
    /** [json] read with [adapter], or null when it is not of that form. */
    @JvmStatic
    fun <T> parseOrNull(adapter: JsonAdapter<T>, json: String): T? =
        try {
            adapter.fromJson(json)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
}
