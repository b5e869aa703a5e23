/*
 * Zero-argument function that builds a lock-screen view-model factory for its screen, while its
 * static helper unlocks that screen when the lock preference changes.
 */
package app

import kotlin.jvm.internal.Lambda
import android.content.SharedPreferences

class LockCheckInvoker internal constructor(private val screen: LockScreen) : Lambda<Any?>(0), () -> Any? {

    companion object {

        @JvmStatic
        fun onPreferenceChanged(screen: LockScreen, preferences: SharedPreferences, key: String?) {
            // The flag is true only for a change to the APP_LOCKED key, so other keys and a null
            // key are ignored.
            var z = false
            if (key == "APP_LOCKED") z = true
            // Reacts only once the stored lock flag has been set to 0.
            if (z && preferences.getInt("APP_LOCKED", -1) == 0) {
                LockScreen.onUnlocked(screen)
            }
        }
    }

    override fun invoke(): Any? {
        return LockScreenViewModel.Factory(screen)
    }
}
