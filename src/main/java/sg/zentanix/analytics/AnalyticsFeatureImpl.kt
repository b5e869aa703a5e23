/*
 * Routes events, screen views and caught errors to Firebase Analytics and Crashlytics through the
 * AnalyticsFeature interface. Construction runs in a fixed order: injection fills the initializer
 * field, the initializer runs, and then both Firebase clients are fetched. Crashlytics collection
 * is switched on, while Analytics collection is switched off. After construction, each method only
 * forwards to one of the two clients.
 */
package sg.zentanix.analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.AnalyticsFeature
import common.FirebaseInitializerFeature
import sg.zentanix.analytics.di.FirebaseAnalyticsComponent

class AnalyticsFeatureImpl(app: Context) : AnalyticsFeature {
    private val firebaseAnalytics: FirebaseAnalytics
    private val firebaseCrashlytics: FirebaseCrashlytics

    companion object Provider : AnalyticsFeature.Factory {
        override fun newInstance(context: Context): AnalyticsFeature = AnalyticsFeatureImpl(context)
    }

    @JvmField
    internal var firebaseInitializerFeature: FirebaseInitializerFeature? = null

    init {
        // Injection must come first because it is what sets firebaseInitializerFeature; if the
        // field is still null, construction stops with an exception.
        FirebaseAnalyticsComponent.getOrCreate(app).inject(this)
        val initializer = firebaseInitializerFeature
            ?: throw RuntimeException("Firebase module initializer cannot be null!")
        // Firebase is initialized before either getInstance call below fetches a client.
        initializer.initialize()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(app).also {
            it.setAnalyticsCollectionEnabled(false)
        }
        firebaseCrashlytics = FirebaseCrashlytics.getInstance()
    }

    override fun logEvent(name: String, bundle: Bundle?) {
        firebaseAnalytics.logEvent(name, bundle)
    }

    override fun setUserId(s: String) {
        // User ids are not recorded.
    }

    override fun setScreenName(screenName: String) {
        // The single screenName value fills both the screen class and the screen name of a
        // SCREEN_VIEW event.
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(
                Pair(FirebaseAnalytics.Param.SCREEN_CLASS, screenName),
                Pair(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            )
        )
    }

    override fun recordError(e: Throwable) {
        firebaseCrashlytics.recordException(e)
    }
}
