package sg.zentanix.fragment

import android.content.SharedPreferences

/**
 * Whether the first-run tutorial is done: the tutorial marks TUTORIAL_SEEN in the app's preferences
 * once its pages are seen. The app's graph hands the preferences over when it injects a screen
 * that routes by it (the dashboards).
 */
object TutorialSetupStatusController {
    @Volatile
    var preferences: SharedPreferences? = null

    /** False until the preferences are handed over, as for a fresh install. */
    fun tutorialComplete(): Boolean = preferences?.getBoolean("TUTORIAL_SEEN", false) ?: false
}
