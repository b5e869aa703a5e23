package o

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import sg.zentanix.sp.R

/**
 * Opens the notice drawer (NoticeBottomSheetDrawerFragment) that a fragment result asks for: the
 * result bundle holds the drawer's arguments (NoticeBottomSheetDrawerFragmentArgs).
 */
object NoticeDrawerHelper {

    /** A message drawer over the activity's current screen. */
    fun showMessageDrawer(bundle: Bundle, activity: FragmentActivity) {
        val host = activity.supportFragmentManager.primaryNavigationFragment as? NavHostFragment ?: return
        show(bundle, host.navController)
    }

    /** An authentication-request drawer. */
    fun showAuthReqDrawer(bundle: Bundle, activity: FragmentActivity, navController: NavController) {
        if (!activity.isFinishing) show(bundle, navController)
    }

    /** A drawer for a signing request. */
    fun showSignV2Drawer(bundle: Bundle, activity: FragmentActivity, navController: NavController) {
        if (!activity.isFinishing) show(bundle, navController)
    }

    /** A drawer for an inbox message. */
    fun showInboxMsgDrawer(bundle: Bundle, activity: FragmentActivity, navController: NavController) {
        if (!activity.isFinishing) show(bundle, navController)
    }

    /** Closes the drawer when it is the current destination. */
    fun forceDismiss(activity: FragmentActivity, navController: NavController) {
        if (!activity.isFinishing && navController.currentDestination?.id == R.id.noticeBottomSheetDrawerFragment) {
            navController.popBackStack()
        }
    }

    private fun show(bundle: Bundle, navController: NavController) {
        // One drawer at a time: a new request replaces the one shown.
        if (navController.currentDestination?.id == R.id.noticeBottomSheetDrawerFragment) {
            navController.popBackStack()
        }
        navController.navigate(R.id.noticeBottomSheetDrawerFragment, bundle)
    }
}
