package app

import android.app.Activity
import sg.zentanix.fragment.ResetAppFragmentArgs
import sg.zentanix.sp.R

/** Deactivates the app from the lock screen: the reset screen runs in its deactivation mode. */
object AppDeactivator {

    /**
     * Opens the reset screen (ResetAppFragment, type 2 logs "deactivate_app" and resets) in the
     * navigation host, which skips the app lock's check (flag 2) as the lock screen's contact us does.
     */
    fun deactivate(activity: Activity) {
        HostActivity.launch(
            activity,
            R.navigation.fragment_host_navigation,
            R.id.resetAppFragment,
            ResetAppFragmentArgs(type = 2).toBundle(),
            android.R.anim.fade_in,
            android.R.anim.fade_out,
            flags = 2
        )
    }
}
