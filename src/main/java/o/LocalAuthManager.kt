package o

import android.content.Context
import android.os.SystemClock
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Local authentication (the app PIN or a biometric) in front of the protected screens: it keeps
 * when the user last passed it and answers whether a screen has to ask again. A pass stays valid
 * for [VALIDITY_MS]; a temporary lock ([reset]) drops it at once. The time is read from the
 * elapsed-time clock, so changing the device clock neither extends nor ends a pass.
 */
@Singleton
class LocalAuthManager @Inject constructor(context: Context) {

    /** The protected features; screens of one feature share one pass while navigating inside it. */
    enum class Feature {
        IDENTITY_CARD,
        MYINFO_CATEGORY,
        MYINFO_TRANSACTION_HISTORY,
        DIGITAL_IDENTITY,
        DOC_WALLET,
        INBOX,
        CDI,
        GOV_WALLET,
    }

    /** Where a protected screen stands in its authentication. */
    enum class AuthDetail {
        NOT_REQUIRED_YET,
        NOT_AUTHENTICATED,
        PIN_AUTHENTICATING,
        AUTHENTICATED,
        AUTHENTICATION_FAIL,
        AUTHENTICATION_CANCELLED,
        // signing: the PIN screen's outcomes where a screen keeps them apart from a biometric pass.
        PIN_AUTHENTICATED,
        PIN_AUTHENTICATION_FAILED,
    }

    private val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Elapsed-clock time of the last pass, or null when there is none (or it was reset). */
    private var lastAuthTime: Long? = null

    /** Records a pass: the user has just verified with the PIN or a biometric. */
    fun updateLastAuthTime() {
        lastAuthTime = SystemClock.elapsedRealtime()
    }

    /** Drops the current pass (a temporary lock), so the next protected screen asks again. */
    fun reset() {
        lastAuthTime = null
    }

    /** Whether protected data asks for local authentication; on unless the setting turns it off. */
    // login: whether a biometric prompt that BiometricPromptLauncher showed is still up (a screen
    // that stops and starts again under it keeps waiting for its answer).
    @Volatile
    private var promptShowing = false

    fun setPromptShowing(showing: Boolean) {
        promptShowing = showing
    }

    fun isPromptShowing(): Boolean = promptShowing

    fun isLocalAuthEnabled(): Boolean = prefs.getBoolean(KEY_ENABLED, true)

    /** True while a pass is held and still valid. */
    fun isAuthenticated(): Boolean {
        val last = lastAuthTime ?: return false
        return SystemClock.elapsedRealtime() - last < VALIDITY_MS
    }

    /** True when no valid pass is held: a screen coming back to the foreground hides its data. */
    fun isAuthenticationExpired(): Boolean = !isAuthenticated()

    /**
     * Whether a protected screen has to ask: always when it was not reached from within the
     * same protected feature; from within it, only once the pass has expired.
     */
    fun shouldAuthenticate(isPreviousSameProtectedFeatureGroup: Boolean): Boolean =
        !isPreviousSameProtectedFeatureGroup || isAuthenticationExpired()

    private companion object {
        const val PREFS = "local_auth"
        const val KEY_ENABLED = "enabled"
        /** How long one pass lets the user through protected screens. */
        const val VALIDITY_MS = 5 * 60 * 1000L
    }
}
