package auth

import android.app.Application
import sg.zentanix.BackForeGrdAppLifecycleObserver

/**
 * The app's state as its background checks read it (the device check worker): a check that
 * would ask the user something waits while no screen of the app is shown.
 */
object AppStatus {
    /** Whether [application] is in the background (its lifecycle observer saw it leave the foreground). */
    @JvmStatic
    fun check(application: Application): Boolean = BackForeGrdAppLifecycleObserver.isInBackground()
}
