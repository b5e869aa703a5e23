package sg.zentanix.db

import android.app.Application
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

private const val KEY_ITERATIONS = 10000
private const val KEY_BITS = 256

/**
 * The secure databases' SQLCipher key: PBKDF2 (HMAC-SHA256) of the device's android id, salted
 * with the app's package name, so the same install on the same device always derives the same
 * key and another app or device derives another. Slow by design: callers run it off the main
 * thread.
 */
suspend fun keyGeneration(application: Application, androidId: String?): ByteArray {
    val spec = PBEKeySpec(
        (androidId ?: "").toCharArray(),
        application.packageName.toByteArray(Charsets.UTF_8),
        KEY_ITERATIONS,
        KEY_BITS
    )
    try {
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
    } finally {
        spec.clearPassword()
    }
}
