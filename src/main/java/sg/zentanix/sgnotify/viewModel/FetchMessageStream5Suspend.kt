/*
 * Works like the stream 4 step: invoke stores a before/after pair in a fresh instance, and
 * invokeSuspend hands them to InboxFragmentViewModel.createSeparator with a
 * FetchMessageStream5Lambda, which yields a copy of the model's current section header.
 */
package sg.zentanix.sgnotify.viewModel

import o.ElementOrder
import o.approximateElementCount
import o.asBytes
import o.edgeValueOrDefault_internal
import o.fromBytes
import o.putObject

import sg.zentanix.sgnotify.model.InboxListBaseItem

internal class FetchMessageStream5Suspend(private val model: InboxFragmentViewModel, completion: approximateElementCount<Any?>) : fromBytes(3, completion),
    putObject<InboxListBaseItem?, InboxListBaseItem?, approximateElementCount<InboxListBaseItem?>, Any?> {

    override fun invokeSuspend(result: Any?): Any? {
        // A failed result carries the exception to rethrow
        if (result is edgeValueOrDefault_internal.cancelAll)
            throw result.cancel
        // item and item1 hold only what invoke assigned, so a direct call to invokeSuspend on an
        // instance not made by invoke passes nulls.
        return InboxFragmentViewModel.createSeparator(
            model,
            item as InboxListBaseItem?,
            item1 as InboxListBaseItem?,
            FetchMessageStream5Lambda(model) as asBytes<InboxListBaseItem?>,
        )
    }

    override fun invoke(before: InboxListBaseItem?, after: InboxListBaseItem?, continuation: approximateElementCount<InboxListBaseItem?>): Any? {
        val item = before
        val item1 = after
        val completion = continuation as approximateElementCount<Any?>
        // A fresh instance per call keeps each pair's item fields apart from those of this one.
        val _object = FetchMessageStream5Suspend(model, completion)
        _object.item = item
        _object.item1 = item1
        // Passing a value that is not edgeValueOrDefault_internal.cancelAll makes invokeSuspend go
        // straight to createSeparator.
        return _object.invokeSuspend(ElementOrder.`INotificationSideChannel$Default`)
    }

    private var item: Any? = null
    private var item1: Any? = null
}
