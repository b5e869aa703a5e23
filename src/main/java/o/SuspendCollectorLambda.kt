/*
 * Runs HostFragment.update for a stored fragment as a two-argument lambda: invoke builds a fresh
 * copy through create, then calls invokeSuspend.
 */
package o

import kotlinx.coroutines.CoroutineScope

internal class SuspendCollectorLambda(
    private val fragment: HostFragment,
    count: approximateElementCount<in SuspendCollectorLambda>
) : fromBytes(2, count as approximateElementCount<Any?>), hashLong {
    override fun invokeSuspend(result: Any?): Any? {
        // A cancelAll result is rethrown through its cancel field, and the update is skipped.
        if (result is edgeValueOrDefault_internal.cancelAll) {
            throw result.cancel
        } else {
            HostFragment.update(this.fragment)
            return Unit
        }
    }

    override fun create(count: Any?, completion: approximateElementCount<*>): approximateElementCount<Unit> {
        // The count argument is ignored, so only the fragment and completion carry over.
        val lambda = SuspendCollectorLambda(this.fragment, completion as approximateElementCount<in SuspendCollectorLambda>)
        return lambda as approximateElementCount<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as approximateElementCount<*>) as SuspendCollectorLambda).invokeSuspend(Unit)
    }
}
