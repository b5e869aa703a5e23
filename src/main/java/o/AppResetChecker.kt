package o

import android.content.SharedPreferences

/**
 * Whether the app has to be reset: its secure store, which holds what onboarding left, has lost
 * everything (the key that opens it is gone, as after a restore onto another device).
 */
object AppResetChecker {
    @JvmStatic
    fun isAppResetNeeded(securePreferences: SharedPreferences): Boolean = securePreferences.all.isEmpty()
}
