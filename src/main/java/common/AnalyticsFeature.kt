package common

import android.content.Context
import android.os.Bundle

/**
 * The analytics and crash-reporting module as the app sees it: events, the screen shown, errors.
 */
interface AnalyticsFeature {
    fun logEvent(name: String, bundle: Bundle?)

    fun setUserId(s: String)

    fun setScreenName(screenName: String)

    fun recordError(e: Throwable)

    /** Builds the module's implementation for the application context. */
    interface Factory {
        fun newInstance(context: Context): AnalyticsFeature
    }
}
