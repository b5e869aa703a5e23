/*
 * Runs as a two-argument suspend block with no suspension points: it navigates the fragment's
 * NavController to directions fetched by a fixed integer id, then calls ActivityHelper.cancel on
 * the host activity.
 */
package o

import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope

internal class NavigationBinderFragmentLambda(
    private val fragment: NavigationBinderFragment,
    continuation: approximateElementCount<Any?>?
) : fromBytes(2, continuation), hashLong {

    override fun invokeSuspend(result: Any?): Any? {
        // A result of type edgeValueOrDefault_internal.cancelAll carries a failure in cancel,
        // which is rethrown so that neither navigation nor the activity call runs.
        if (result is edgeValueOrDefault_internal.cancelAll) {
            throw result.cancel
        }
        val directions = `NotificationCompat$WearableExtender`.cancel(2131361986) as `NotificationCompat$1`
        NavHostFragment.findNavController(fragment)
            .notify(directions.INotificationSideChannel(), directions.cancelAll(), null, null)
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // this line runs.
        ActivityHelper.cancel(fragment.requireActivity(), 2131362596, 0)
        return Unit
    }

    /**
     * Each invoke builds a fresh instance through create and runs it at once, and the scope
     * argument is not kept.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope as CoroutineScope, continuation as approximateElementCount<*>) as NavigationBinderFragmentLambda)
            .invokeSuspend(Unit)

    override fun create(value: Any?, continuation: approximateElementCount<*>): approximateElementCount<Unit> =
        NavigationBinderFragmentLambda(fragment, continuation as approximateElementCount<Any?>)
            as approximateElementCount<Unit>
}
