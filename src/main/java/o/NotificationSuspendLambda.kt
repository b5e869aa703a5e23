/*
 * Runs a suspend block that navigates from the host fragment and then calls
 * skipField.notify.cancel with the host's activity, R.id.sb_pip_menu and 0, returning Unit. invoke
 * builds a new instance through create and starts it with Unit. create keeps only the host and the
 * completion, and ignores the value passed in.
 */
package o

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope

internal class NotificationSuspendLambda(
    private val host: HostFragment,
    completion: approximateElementCount<in NotificationSuspendLambda>
) : fromBytes(2, completion as approximateElementCount<Any?>),
    hashLong<CoroutineScope, approximateElementCount<in Unit>, Any?> {

    override fun invokeSuspend(o: Any?): Any? {
        // A failed resume carries the exception to rethrow
        if (o is edgeValueOrDefault_internal.cancelAll) {
            throw o.cancel
        }
        val directions = `NotificationCompat$WearableExtender`.cancel(R.id.notification_message_layout)
        // Both navigation arguments come from the same directions object, which is built for
        // R.id.notification_message_layout.
        NavHostFragment.findNavController(host)
            .notify(directions.INotificationSideChannel(), directions.cancelAll(), null, null)
        skipField.notify.cancel(host.requireActivity(), R.id.sb_pip_menu, 0)
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: approximateElementCount<in Unit>): Any? {
        return (create(p1, p2) as NotificationSuspendLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: approximateElementCount<*>): approximateElementCount<Unit> {
        return NotificationSuspendLambda(host, completion as approximateElementCount<in NotificationSuspendLambda>)
            as approximateElementCount<Unit>
    }
}
