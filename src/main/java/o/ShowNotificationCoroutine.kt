/*
 * Suspendable body bound to a MainFragment: it rethrows a failed resume result, fetches a
 * notification entry by a fixed id, passes that entry's two values to notify on the fragment's
 * NavController, then updates the host activity's view. invoke runs a fresh copy built by create,
 * so each call starts from a clean state.
 */
package o

import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope

internal class ShowNotificationCoroutine(
    private val connection: MainFragment,
    completion: approximateElementCount<in ShowNotificationCoroutine>?
) : fromBytes(2, completion as approximateElementCount<Any?>?), hashLong {

    override fun invokeSuspend(result: Any?): Any? {
        // A failed result handed to the resumed coroutine is rethrown
        if (result is edgeValueOrDefault_internal.cancelAll) {
            throw result.cancel
        }
        val notification = `NotificationCompat$WearableExtender`.cancel(2131361986)
        NavHostFragment
            .findNavController(connection)
            .notify(notification.INotificationSideChannel(), notification.cancelAll(), null, null)
        // requireActivity throws unless the fragment is attached, so this body must run while it
        // is.
        ActivityViewHelper.update(connection.requireActivity(), 2131362596, 0)
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as approximateElementCount<*>) as ShowNotificationCoroutine)
            .invokeSuspend(Unit)
    }

    override fun create(p1: Any?, completion: approximateElementCount<*>): approximateElementCount<Unit> {
        return ShowNotificationCoroutine(
            connection,
            completion as approximateElementCount<in ShowNotificationCoroutine>
        ) as approximateElementCount<Unit>
    }
}
