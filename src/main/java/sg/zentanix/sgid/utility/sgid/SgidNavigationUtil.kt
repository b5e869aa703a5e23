package sg.zentanix.sgid.utility.sgid

import android.app.Activity

import o.skipField

object SgidNavigationUtil {
    @JvmStatic
    fun launch(activity: Activity) {
        // Opens sgid_nav_graph from the given activity.
        skipField.cancel(activity, R.id.sgid_nav_graph, 0)
    }
}
