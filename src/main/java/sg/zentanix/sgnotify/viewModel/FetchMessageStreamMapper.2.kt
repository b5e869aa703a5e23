/*
 * Turns one InboxMessageCompact into a list item through InboxFragmentViewModel.toListItem as a
 * two-argument step. invoke calls create, which builds a new mapper for the same view model and
 * stores the first argument in L0. It then runs that mapper once with the ElementOrder marker and
 * returns whatever toListItem gives back.
 */
package sg.zentanix.sgnotify.viewModel

import o.ElementOrder
import o.approximateElementCount
import o.edgeValueOrDefault_internal
import o.fromBytes
import o.hashLong
import sg.zentanix.sgnotify.model.InboxMessageCompact

private class FetchMessageStreamMapper(
        private val model: InboxFragmentViewModel,
        count: approximateElementCount<in FetchMessageStreamMapper>?
        ) : fromBytes(2, count), hashLong {

    override fun invoke(o1: Any?, o2: Any?): Any? =
            (create(o1, o2 as approximateElementCount<*>) as FetchMessageStreamMapper).invokeSuspend(ElementOrder.`INotificationSideChannel$Default`)

    override fun create(o1: Any?, count: approximateElementCount<*>?): approximateElementCount<ElementOrder> =
        FetchMessageStreamMapper(model, count as approximateElementCount<in FetchMessageStreamMapper>?).also { mapper ->
            mapper.L0 = o1
        }


    private var label: Int = 0

    private var L0: Any? = null

    override fun invokeSuspend(o1: Any?): Any? {
        if (label == 0) {
            // A failure delivered on resumption is rethrown
            val exception = o1
            if (exception is edgeValueOrDefault_internal.cancelAll)
                throw (exception as edgeValueOrDefault_internal.cancelAll).cancel

            // create stores the raw first argument without a type check, so anything other than an
            // InboxMessageCompact fails this cast with a ClassCastException.
            return InboxFragmentViewModel.toListItem(model, L0 as InboxMessageCompact)
        }
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
