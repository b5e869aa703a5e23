package o

import android.os.Bundle
import common.AnalyticsFeature
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's analytics events: an event name with at most one parameter, and the screens as they
 * are shown and left, handed to the analytics module.
 */
@Singleton
class AnalyticsTracker @Inject constructor(private val feature: AnalyticsFeature) {

    /** Logs [event]; the parameter goes with it only when both its key and its value are given. */
    fun logEvent(event: String, paramKey: String? = null, paramValue: String? = null) {
        val params = if (paramKey != null && paramValue != null) {
            Bundle().apply { putString(paramKey, paramValue) }
        } else {
            null
        }
        feature.logEvent(event, params)
    }

    /** pushauth: logs [event] with its [params]. */
    fun logEvent(event: String, params: Bundle) {
        feature.logEvent(event, params)
    }

    /** pushauth: the way the user is asked to authenticate (biometric, passcode, passcode fallback), logged as auth_type. */
    fun setAuthType(type: String) {
        logEvent(AUTH_TYPE, AUTH_TYPE, type)
    }

    /** The screen named [screen] is now shown. */
    fun trackScreenStart(screen: String) {
        feature.setScreenName(screen)
    }

    /** The screen named [screen] is left. */
    fun trackScreenEnd(screen: String) {
        logEvent(SCREEN_END, SCREEN_NAME, screen)
    }

    companion object {
        private const val SCREEN_END = "screen_end"
        private const val AUTH_TYPE = "auth_type"
        private const val SCREEN_NAME = "screen_name"

        /** Logs [event] through [tracker], as the screens and view models call it. */
        @JvmStatic
        fun logEvent(tracker: AnalyticsTracker, event: String, paramKey: String? = null, paramValue: String? = null) {
            tracker.logEvent(event, paramKey, paramValue)
        }
    }
}
