/*
 * Acts as a suspend event filter that switches work to the main thread. create stores the incoming
 * nodeOrder in pair. When its cancel is 1 and its INotificationSideChannel is 3, withContext on
 * Dispatchers.Main runs NavigationBinderFragmentLambda for the same fragment. label records the
 * resume point.
 */
package o

import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.Dispatchers

internal class NavigationBinderLambda(
    private val fragment: NavigationBinderFragment,
    continuation: approximateElementCount<Any?>?
) : fromBytes(2, continuation), hashLong {

    /**
     * label is 0 before the first run and 1 once withContext has been entered. Any other value
     * reaches the IllegalStateException branch.
     */
    private var label: Int = 0

    // value handed to create(), read when the coroutine first runs
    private var pair: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine = isCompatible.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                if (result is edgeValueOrDefault_internal.cancelAll) {
                    throw result.cancel
                }
                val event = pair as nodeOrder
                // Any other pair is ignored and returns Unit without a thread switch. For example,
                // cancel 1 with INotificationSideChannel 2 takes this path.
                if ((event.cancel as Number).toInt() == 1 &&
                    (event.INotificationSideChannel as Number).toInt() == 3) {

                    // label is set before the call so that resumption after a suspension goes to
                    // branch 1.
                    label = 1
                    if (BuildersKt.withContext(
                            Dispatchers.Main as expectedFpp,
                            NavigationBinderFragmentLambda(fragment, null),
                            this
                        ) == coroutine) {
                        return coroutine
                    }
                }
                return Unit
            }
            1 -> {
                if (result !is edgeValueOrDefault_internal.cancelAll) {
                    return Unit
                }
                throw result.cancel
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope as nodeOrder, continuation as approximateElementCount<*>) as NavigationBinderLambda)
            .invokeSuspend(Unit)

    override fun create(value: Any?, continuation: approximateElementCount<*>): approximateElementCount<Unit> {
        val lambda = NavigationBinderLambda(fragment, continuation as approximateElementCount<Any?>)
        lambda.pair = value
        return lambda as approximateElementCount<Unit>
    }
}
