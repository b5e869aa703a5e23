package o

import android.app.Application

/**
 * The app store feature as the integrity worker sees it: whether an integrity check can run on
 * this device, and the check itself (keys and the expected certificate digest given by the
 * caller; a failed verdict throws).
 */
interface AppStore {
    fun canCheckIntegrity(): Boolean

    suspend fun verifyIntegrity(
        application: Application,
        decryptionKey: String,
        verificationKey: String,
        certificateDigest: String
    )
}
