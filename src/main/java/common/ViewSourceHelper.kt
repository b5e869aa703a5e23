package common

import android.app.Activity
import androidx.navigation.NavController
import o.AnalyticsTracker
import sg.zentanix.core.model.MyInfoViewSource
import sg.zentanix.core.model.MyInfoViewSourceItem
import sg.zentanix.model.EserviceItem

/**
 * Where a MyInfo card's data comes from ("view source"): the sources it lists, and opening one.
 */
object ViewSourceHelper {
    /**
     * The sources of [viewSource]; without [includeBrand], not the agencies' own entries (source
     * types 0 and 4).
     */
    @JvmStatic
    fun sourceItems(viewSource: MyInfoViewSource?, includeBrand: Boolean): List<MyInfoViewSourceItem>? =
        viewSource?.items?.filter { includeBrand || it.sourceType != 0 && it.sourceType != 4 }

    /**
     * Opens the e-service of [item] (where the user can see or change that data), as the app opens
     * any e-service; a source that names no e-service opens nothing.
     */
    @JvmStatic
    fun openSourceItem(item: MyInfoViewSourceItem, activity: Activity, analytics: AnalyticsTracker, navController: NavController) {
        val eServiceId = item.eServiceId ?: return
        analytics.trackEvent("myinfo_feature", "myinfo_feature", "view source $eServiceId")
        val name = item.label ?: activity.getString(sg.zentanix.sp.R.string.myinfo_view_source)
        NavigationDispatcher.dispatch(
            navController,
            NavigationEvent.EserviceEvent(eserviceItem = EserviceItem(eServiceName = name, eServiceId = eServiceId, contentDescription = name))
        )
    }
}
