/*
 * Runs the Play Integrity flow. generateNonce makes a random nonce, and requestIntegrity asks Play
 * for a token bound to it. decodeVerifiedPayload decrypts and signature-checks that token into a
 * claims map, and verifyIntegrityVerdict checks the map against the expected package, nonce and
 * certificate digest. The nonce given to the request must be the same one passed to the verdict
 * check. Results are written to shared preferences: the device-integrity JSON under
 * INTEGRITY_VERDICT and a basic-only flag under DEVICE_INTEGRITY_ONLY_BASIC.
 */
package sg.zentanix.appstore.util

import android.app.Application
import android.content.SharedPreferences
import android.util.Base64
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import common.PayloadUtil
import o.ReflectionCache
import java.lang.reflect.Method
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.interfaces.ECPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.cancellation.CancellationException
import com.nimbusds.jose.JWEObject as aIi
import com.nimbusds.jose.crypto.AESDecrypter as aIw
import com.nimbusds.jose.crypto.ECDSAVerifier as aIy
import timber.log.Timber

object AppIntegrity {

    /**
     * Preference key holding the JSON built by PayloadUtil.getVerdictJson from the deviceIntegrity
     * section.
     */
    const val INTEGRITY_VERDICT = "INTEGRITY_VERDICT"
    /**
     * Preference key set to true when the verdict lacks MEETS_STRONG_INTEGRITY and to false when
     * it has it.
     */
    const val DEVICE_INTEGRITY_ONLY_BASIC = "DEVICE_INTEGRITY_ONLY_BASIC"

    /**
     * Sections are checked in the order requestDetails, appIntegrity, deviceIntegrity, and the
     * first failed check throws IllegalStateException. A missing deviceIntegrity section throws
     * RuntimeException instead. Preferences are written only after the first two sections pass.
     */
    fun verifyIntegrityVerdict(payload: Map<String, Any>, nonce: String, editor: SharedPreferences.Editor, mySharedPreferences: Any, certificateDigest: String) {
        PayloadUtil.getMap(payload, "requestDetails")?.let { requestDetails ->
            if (PayloadUtil.getString(requestDetails, "requestPackageName") != "sg.zentanix.sp") {
                throw IllegalStateException("Integrity token requestDetails app id mismatch!")
            }
            // The nonce must equal the one sent with the request, which ties this token to that
            // request.
            if (PayloadUtil.getString(requestDetails, "nonce") != nonce) {
                throw IllegalStateException("Integrity token requestDetails nonce mismatch!")
            }
        } ?: throw IllegalStateException("Integrity token has no requestDetails!")

        PayloadUtil.getMap(payload, "appIntegrity")?.let { appIntegrity ->
            PayloadUtil.getString(appIntegrity, "appRecognitionVerdict")?.let {
                // A missing appRecognitionVerdict passes; only the value UNEVALUATED fails.
                if (it == "UNEVALUATED") {
                    throw IllegalStateException("Integrity token appIntegrity UNEVALUATED!")
                }
            }
            if (PayloadUtil.getString(appIntegrity, "packageName") != "sg.zentanix.sp") {
                throw IllegalStateException("Integrity token appIntegrity app id mismatch!")
            }

            val certificateSha256DigestArray =
                PayloadUtil.getStringArray(appIntegrity, "certificateSha256Digest")

            // An empty digest array skips this comparison; otherwise only element 0 must equal
            // certificateDigest.
            if (certificateSha256DigestArray.isNotEmpty() && certificateSha256DigestArray[0] != certificateDigest) {
                throw IllegalStateException("Integrity token appIntegrity certificateSha256Digest mismatch or missing!")
            }
        } ?: throw IllegalStateException("Integrity token has no appIntegrity!")

        PayloadUtil.getMap(payload, "deviceIntegrity")?.let { deviceIntegrity ->
            val verdictJson = PayloadUtil.getVerdictJson(deviceIntegrity)
            // The editor for the verdict comes from a cached reflective call on the preferences object
            val verdictEditor = try {
                var editMethod = ReflectionCache.cache.get(790987830)
                if (editMethod == null) {
                    editMethod = (ReflectionCache.loadClass(
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 5,
                        ExpandableListView.getPackedPositionChild(0L) + 536
                    ) as Class<*>).getMethod("aBb_")
                    ReflectionCache.cache.put(790987830, editMethod)
                }
                (editMethod as Method).invoke(mySharedPreferences) as SharedPreferences.Editor
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so the underlying cause
                // is rethrown when there is one.
                throw e.cause ?: e
            }
            // Written through the editor obtained by reflection, not through the editor parameter
            // used for the flag below.
            verdictEditor.putString(
                INTEGRITY_VERDICT,
                verdictJson
            ).apply()
            val deviceRecognitionVerdict = PayloadUtil.getStringArray(deviceIntegrity, "deviceRecognitionVerdict")
            val length1 = deviceRecognitionVerdict?.size ?: 0
            val length2 = deviceRecognitionVerdict?.joinToString()
            // Example: ["MEETS_BASIC_INTEGRITY"] takes the second branch and stores true.
            // ["MEETS_BASIC_INTEGRITY","MEETS_DEVICE_INTEGRITY"] takes the third branch and also
            // stores true. Any array containing MEETS_STRONG_INTEGRITY stores false, and a null or
            // empty array stores true.
            when {
                null == deviceRecognitionVerdict || length1 == 0 -> {
                    val logArgs = arrayOf<Any>("verifyIntegrityVerdict", "MEETS_BASIC_INTEGRITY but not MEETS_STRONG_INTEGRITY")
                    editor.putBoolean(DEVICE_INTEGRITY_ONLY_BASIC, true).apply()
                }
                length1 == 1 && deviceRecognitionVerdict[0] == "MEETS_BASIC_INTEGRITY" -> {
                    val logArgs = arrayOf<Any>("verifyIntegrityVerdict", "MEETS_BASIC_INTEGRITY but not MEETS_STRONG_INTEGRITY")
                    editor.putBoolean(DEVICE_INTEGRITY_ONLY_BASIC, true).apply()
                }
                length1 > 1 && !deviceRecognitionVerdict.contains("MEETS_STRONG_INTEGRITY") -> {
                    val logArgs = arrayOf<Any>("verifyIntegrityVerdict", "MEETS_BASIC_INTEGRITY but not MEETS_STRONG_INTEGRITY")
                    editor.putBoolean(DEVICE_INTEGRITY_ONLY_BASIC, true).apply()
                }
                deviceRecognitionVerdict.contains("MEETS_STRONG_INTEGRITY") -> {
                    val logArgs = arrayOf<Any>("verifyIntegrityVerdict", "MEETS_BASIC_INTEGRITY")
                    editor.putBoolean(DEVICE_INTEGRITY_ONLY_BASIC, false).apply()
                }
                else -> {
                    // Reached only by a one-element array that is neither the basic nor the strong
                    // label, for which the flag keeps its previous value.
                    val logArgs = arrayOf<Any>("verifyIntegrityVerdict else", deviceRecognitionVerdict.joinToString())
                }
            }
        } ?: throw RuntimeException("Integrity token has no deviceIntegrity!")
    }

    /**
     * Draws 32 bytes from the platform's strong SecureRandom and encodes them as URL-safe Base64
     * without line breaks, giving 44 characters including one padding character.
     */
    fun generateNonce(): String {
        val secureRandom = SecureRandom.getInstanceStrong()
        val bit256Bytes = ByteArray(32)
        secureRandom.nextBytes(bit256Bytes)
        return Base64.encodeToString(bit256Bytes, Base64.URL_SAFE or Base64.NO_WRAP)
    }

    /**
     * Returns the token response, or throws for the IntegrityServiceException codes listed below.
     * Returns null for any other code, and for any other non-cancellation exception after logging
     * it as a warning.
     */
    suspend fun requestIntegrity(application: Application, nonce: String): IntegrityTokenResponse? {
        val logArgs = arrayOf<Any>("requestIntegrity", "nonce = $nonce")
        val integrityManager = IntegrityManagerFactory.create(application)
        try {
            val requestIntegrityTask = integrityManager
                .requestIntegrityToken(
                    IntegrityTokenRequest.builder()
                        .setNonce(nonce)
                        .build()
                )
            return requestIntegrityTask.await()
        }
        catch (e: IntegrityServiceException) {
            val errorDescription = "${e.errorCode}: ${e.message}"
            // Known error codes are rethrown with a matching exception type, others yield null
            when (e.errorCode) {
                -100, -13, -11, -10, -6, -5, -4, -2, -1, 0
                    -> throw Exception(errorDescription)
                -7
                    -> throw IllegalStateException(errorDescription)
                -17, -12, -9, -8, -3
                    -> throw RuntimeException(errorDescription)
            }
            // Codes outside the three lists fall through to here.
            return null
        }
        catch (e: CancellationException) {
            // Caught before the generic Exception handler so that coroutine cancellation
            // propagates instead of being turned into null.
            throw e
        }
        catch (e: Exception) {
            val warningArgs = arrayOf<Any>("requestIntegrity", e.message.toString(), e)
            Timber.w("Debug -- %s (warning) -- %s", *warningArgs)
            return null
        }
    }

    /**
     * Treats the token as a JWE, decrypts it with the AES key, and requires its payload to be a
     * signed JWT verified with the EC public key. Returns the claims map, or throws
     * RuntimeException if the payload is unsigned or the signature check fails.
     */
    fun decodeVerifiedPayload(response: IntegrityTokenResponse, aesBase64: String, ecBase64: String): Map<String, Any>? {
        // Only the first 32 decoded bytes form the AES key, so the decoded input must be at least
        // 32 bytes long.
        val aes = SecretKeySpec(aesBase64.b64decode(Base64.DEFAULT), 0, 32, "AES")
        // ecBase64 must hold an X.509 SubjectPublicKeyInfo encoding; the cast below assumes the
        // decoded key is an EC key.
        val ec = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(ecBase64.b64decode(Base64.DEFAULT)))
        val pay = aIi.parse(response.token())
        pay.decrypt(aIw(aes))
        pay.payload.toSignedJWT()?.run {
            if (this.verify(aIy(ec as ECPublicKey?))) {
                @Suppress("UNCHECKED_CAST")
                val launch = this.payload.toJSONObject() as Map<String, Any>
                return launch
            } else
                throw RuntimeException("Integrity token verification failed!")
        }
        // Reached when toSignedJWT returns null, meaning the decrypted payload was not a signed
        // JWT.
        throw RuntimeException("Integrity token payload is not signed!")
    }
}
