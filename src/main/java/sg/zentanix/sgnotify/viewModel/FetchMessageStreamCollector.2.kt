/*
 * Handles an error from the message stream by passing it to
 * InboxFragmentViewModel.handleStreamError as a three-argument step. Each invoke builds a fresh
 * collector for the same view model, stores the second argument as a Throwable in L0, then runs it
 * once with the ElementOrder marker. That run reports L0 to the view model and returns the marker.
 */
package sg.zentanix.sgnotify.viewModel

import o.ElementOrder
import o.approximateElementCount
import o.edgeValueOrDefault_internal
import o.fromBytes
import o.putObject

class FetchMessageStreamCollector(
    private val model: InboxFragmentViewModel,
    count: approximateElementCount<in FetchMessageStreamCollector>?
) : fromBytes(3, count), putObject {
    override fun invoke(
        o1: Any?,
        o2: Any?,
        o3: Any?
    ): Any? = FetchMessageStreamCollector(model, o3 as approximateElementCount<in FetchMessageStreamCollector>).also { collector ->
        collector.L0 = o2 as Throwable
    }.invokeSuspend(ElementOrder.`INotificationSideChannel$Default`)

    private var label: Int = 0

    private var L0: Any? = null

    override fun invokeSuspend(o1: Any?): Any? {
        if (label == 0) {
            // A failure delivered on resumption is rethrown
            val exception = o1
            if (exception is edgeValueOrDefault_internal.cancelAll)
                // A resumption value of this type ends the step before the handler runs, so
                // handleStreamError is skipped for that call.
                throw (exception as edgeValueOrDefault_internal.cancelAll).cancel

            InboxFragmentViewModel.handleStreamError(model, L0 as Throwable)

            return ElementOrder.`INotificationSideChannel$Default`
        }
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
