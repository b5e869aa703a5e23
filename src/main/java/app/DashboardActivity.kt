/*
 * Hosts the dashboard screen and, through its companion, both reacts to navigation changes and
 * launches itself. The fields announce, messageId and messageViewTrigger hold a pending push tap.
 * onNavControllerChanged reads them when the controller reaches the inbox menu entry, logs the
 * tap, then clears them. start packs a view id and a navigation id into one nested bundle and
 * opens or reuses the activity.
 */
package app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import o.AesSivKeyManager
import o.edgeOrder
import o.`NotificationCompat$Action`

class DashboardActivity : BaseActivity(), ActivityCallbacks.Listener {
    @JvmField
    val navHolder: edgeOrder

    @JvmField
    var announce = false
    @JvmField
    var messageViewTrigger: String? = null
    @JvmField
    var messageId: String? = null

    public override fun onPause() {
        super.onPause()
    }

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    public override fun getBaseContext(): Context {
        return super.getBaseContext()
    }

    public override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    public override fun getResources(): Resources {
        return super.getResources()
    }

    companion object {

        // When the inbox menu entry is reached with a pending message, records the push tap and clears the message.
        @JvmStatic
        fun onNavControllerChanged(activity: DashboardActivity, controller: `NotificationCompat$Action`) {
            // Throws if no graph has been set on the controller, before anything else is read.
            val graph = controller.`INotificationSideChannel$Default`
                ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
            "graph id = ${graph.setDefaultImpl}"
            arrayOf<Any?>(
                "NAV CONTROLLER OBSERVER",
                "MESSAGE_ID = ${activity.messageId}, MESSAGE_VIEW_TRIGGER = ${activity.messageViewTrigger}"
            )
            val menuIdMap = (activity.navHolder.INotificationSideChannel() as DashboardViewModel).menuConfig.menuIdMap
            val currentGraph = controller.`INotificationSideChannel$Default`
                ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
            val menuId = menuIdMap.get(currentGraph.setDefaultImpl)
            "menuIdMap = $menuId - menuId = 2131362615"
            // Any other menu id leaves the pending message in place, so it is handled on a later
            // navigation that matches.
            if (menuId == 2131362615) {
                val pendingMessageId = activity.messageId
                if (pendingMessageId != null && !AesSivKeyManager.`INotificationSideChannel$Default`(pendingMessageId)) {
                    val bundle = Bundle()
                    bundle.putString("INBOX_MESSAGE_ID", pendingMessageId)
                    bundle.putString("ARG_MESSAGE_VIEW_TRIGGER", activity.messageViewTrigger)
                    if (activity.announce) {
                        // The double-bang throws NullPointerException if analytics has not been
                        // set.
                        AnalyticsEvents.log(activity.analytics!!, "sg_notify", "type", "tap_push_announce")
                    } else {
                        AnalyticsEvents.log(activity.analytics!!, "sg_notify", "type", "tap_push_msg")
                    }
                    // Clearing both fields stops the same tap from being logged again on the next
                    // controller change.
                    activity.messageId = null
                    activity.messageViewTrigger = null
                }
            }
        }

        // Opens the dashboard with the requested view and navigation ids.
        fun start(activity: Activity, viewId: Int, navigationId: Int) {
            val context: Context = activity
            val intent = Intent(context, DashboardActivity::class.java)
            // If a dashboard is already in the back stack, the activities above it are finished
            // and that instance receives the intent instead of being recreated.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val bundle = Bundle()
            bundle.putInt("DASHBOARD_VIEW_ID", viewId)
            bundle.putInt("DASHBOARD_NAVIGATION_ID", navigationId)
            // Both ids travel inside one bundle stored under a single extra key.
            IntentExtras.putParcelable(intent, "DASHBOARD_VIEW_REQUEST", bundle)
            ActivityCompat.startActivity(
                context, intent,
                ActivityOptionsCompat.makeCustomAnimation(context, 2130772012, android.R.anim.fade_out).toBundle()
            )
        }
    }

}
