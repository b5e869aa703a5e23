/*
 * Holds the last AppUpdateInfo that allowed an immediate update, shared process-wide.
 */
package sg.zentanix.appstore.util

import com.google.android.play.core.appupdate.AppUpdateInfo

object GooglePlayAppUpdateMaintenanceUtil {
    var appUpdateInfo: AppUpdateInfo? = null
}
