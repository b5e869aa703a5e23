package common

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.provider.Settings

/** The phone's developer options, which the registration asks the user to turn off. */
object DeveloperOptions {
    /** Whether the developer options are on (the registration then shows its notice). */
    fun shouldShow(application: Application): Boolean =
        Settings.Global.getInt(application.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0

    /** Opens the system's developer options. */
    fun openDeveloperSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
    }
}
