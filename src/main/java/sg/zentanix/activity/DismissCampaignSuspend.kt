/*
 * Logs the display name of each back stack entry in a received list, framed by divider lines, then
 * chooses a dashboard action from the id of the last entry. As a two-argument suspend lambda,
 * create stores the list in entries and invoke runs invokeSuspend once on that fresh instance,
 * which returns Unit without suspending.
 */
package sg.zentanix.activity

import androidx.navigation.NavBackStackEntry
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import o.DebugLog
import o.WindowUtils

internal class DismissCampaignSuspend(
    private val activity: DashBoardActivity,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<List<NavBackStackEntry>, Continuation<Unit>, Any?> {

    private var entries: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        // entries is set only in create, so this cast expects an instance built by create.
        val list = entries as List<NavBackStackEntry>

        val items = list.map { it.dismissCampaign_3.displayName }
        items.forEachIndexed { index, entry ->
            if (index == 0) {
                DebugLog.logger.log("Debug -- %s (info) -- %s", "visible entries", "----------------------")
            }
            DebugLog.logger.log("Debug -- %s (info) -- %s", "visible entries", entry)
            // With one entry, both dividers surround that single name; an empty list logs nothing
            // and skips the id check.
            if (index == list.size - 1) {
                DebugLog.logger.log("Debug -- %s (info) -- %s", "visible entries", "----------------------")
            }
        }
        val last = list.lastOrNull()
        if (last != null) {
            // null leaves the dashboard as it is
            val showEntry: Boolean? = when (last.dismissCampaign_3.id) {
                // These ids hide the dashboard without updating the window.
                2131361796, 2131362217, 2131362370, 2131362682 -> {
                    false
                }

                2131361811 -> {
                    null
                }

                // These ids update the window, then hand the last entry to handleBackStackEntry.
                2131362361, 2131362382 -> {
                    WindowUtils.updateWindow(activity, activity.window)
                    true
                }

                else -> {
                    // Any unlisted id updates the window and then hides the dashboard.
                    WindowUtils.updateWindow(activity, activity.window)
                    false
                }
            }
            if (showEntry != null) {
                if (showEntry) {
                    DashBoardActivity.handleBackStackEntry(activity, last)
                } else {
                    DashBoardActivity.updateVisibility(activity, false)
                }
            }
        }

        return Unit
    }

    /**
     * Each call gets its own instance, so concurrent lists never share entries.
     */
    override fun invoke(p1: List<NavBackStackEntry>, p2: Continuation<Unit>): Any? =  (create(p1, p2) as DismissCampaignSuspend).invokeSuspend(
        Unit
    )

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance = DismissCampaignSuspend(activity, completion as Continuation<Any?>)
        instance.entries = value
        return instance
    }
}
