package sg.zentanix.sgid.utility.sgid

import android.app.Activity
import android.content.Intent

import common.DialogFactory
import o.AppLinkChecker
import sg.zentanix.sgid.activity.SgidRequestActivity

object SgidNavigationUtil {
    @JvmStatic
    fun launch(activity: Activity) {
        // Opens sgid_navigation from the given activity: SgidRequestActivity hosts it.
        activity.startActivity(Intent(activity, SgidRequestActivity::class.java))
    }

    /**
     * Leaves the request flow for the app it came from: a request that another app handed over
     * (an app link) closes its task, so that app shows again; a scanned one closes this screen.
     */
    @JvmStatic
    fun returnToApp(activity: Activity) {
        DialogFactory.finishActivity(activity, AppLinkChecker.isAppLink(activity))
    }

    /** The user declined the terms: the flow ends as after a sent request. */
    @JvmStatic
    fun finishFlow(activity: Activity) = returnToApp(activity)

    /** The PIN check was cancelled: nothing is sent and the flow ends. */
    @JvmStatic
    fun onPinCheckCancelled(activity: Activity) = returnToApp(activity)

    /** Back to the app's dashboard, over the screens above it. */
    @JvmStatic
    fun navigateToHome(activity: Activity) {
        DialogFactory.launchDashboard(activity, false)
    }

    /**
     * After a reset the user starts again from the dashboard, whose graph leads a user who is not
     * set up to the onboarding; the next request signs in to sgID anew.
     */
    @JvmStatic
    fun startOnboarding(activity: Activity) = navigateToHome(activity)
}
