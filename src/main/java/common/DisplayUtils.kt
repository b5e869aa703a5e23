package common

import android.app.Activity
import android.content.pm.ActivityInfo

/** The screens' orientation helper. */
object DisplayUtils {
    /** Gives the orientation back to the device (a screen had locked it to the user's choice). */
    fun resetOrientation(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
