package app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import timber.log.Timber

/**
 * Logs each activity's lifecycle under [tag] and keeps the application's count of live activities
 * (created and not yet destroyed), which the background observer reads.
 */
class ActivityLifecycleTracker(
    private val tag: String,
    private val app: NdiApplication
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        app.counter++
        Timber.tag(tag).d("%s created, %d live", activity.javaClass.simpleName, app.counter)
    }

    override fun onActivityStarted(activity: Activity) {
        Timber.tag(tag).d("%s started", activity.javaClass.simpleName)
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.tag(tag).d("%s resumed", activity.javaClass.simpleName)
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.tag(tag).d("%s paused", activity.javaClass.simpleName)
    }

    override fun onActivityStopped(activity: Activity) {
        Timber.tag(tag).d("%s stopped", activity.javaClass.simpleName)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        app.counter--
        Timber.tag(tag).d("%s destroyed, %d live", activity.javaClass.simpleName, app.counter)
    }
}
