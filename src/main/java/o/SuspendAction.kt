/*
 * Suspending lambda that, given a nodeOrder, runs NotificationSuspendLambda on Dispatchers.Main
 * only when its cancel and INotificationSideChannel values are 1 and 3. invoke builds a fresh
 * instance through create, which stores the argument in value, then starts invokeSuspend. State 0
 * is the first run, and state 1 is the resumption after withContext. A cancelAll passed to
 * invokeSuspend in either state has its cancel value thrown.
 */
package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SuspendAction(
    private val conversationId: ViewController,
    count: Continuation<*>?,
) : fromBytes(2, count as Continuation<Any?>?), hashLong<nodeOrder, Continuation<in Unit>, Any?> {
    private var state = 0
    private var value: Any?
     = null

    override fun invokeSuspend(o: Any?): Any? {
        val count: Any? = COROUTINE_SUSPENDED
        if (state != 1) {
            if (state != 0) {
                throw IllegalStateException(
                    "call to 'resume' before 'invoke' with" + " coroutine",
                )
            } else if (o is edgeValueOrDefault_internal.cancelAll) {
                throw o.cancel
            } else {
                // For example, cancel 1 with INotificationSideChannel 2 skips the switch and
                // returns Unit at once.
                val order = value as nodeOrder
                // Only the pair (1, 3) switches to the main dispatcher.
                if ((order.cancel as Number).toInt() == 1 && (order.INotificationSideChannel as Number).toInt() == 3) {
                    // Set before the call so that the resumption lands in the state 1 branch.
                    state = 1
                    // withContext is called directly with this lambda as its continuation.
                    val withContextCall: suspend (CoroutineContext, suspend CoroutineScope.() -> Any?) -> Any? = ::withContext
                    @Suppress("UNCHECKED_CAST")
                    val result = (withContextCall as (CoroutineContext, Any?, Continuation<Any?>) -> Any?)(
                        Dispatchers.Main,
                        NotificationSuspendLambda(conversationId, null),
                        this,
                    )
                    // COROUTINE_SUSPENDED means withContext resumes this lambda later; any other
                    // result means it finished inline, and Unit is returned.
                    if (result === count) {
                        return count
                    }
                }
            }
        } else {
            if (o is edgeValueOrDefault_internal.cancelAll) {
                throw o.cancel
            }
        }
        return Unit;
    }

    override fun create(o: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val suspendAction = SuspendAction(conversationId, continuation)
        // Each call to invoke gets its own instance, so state always starts at 0.
        suspendAction.value = o
        return suspendAction as Continuation<Unit>
    }

    override fun invoke(o: nodeOrder, continuation: Continuation<in Unit>): Any? {
        return (create(o, continuation) as SuspendAction).invokeSuspend(Unit);
    }
}
