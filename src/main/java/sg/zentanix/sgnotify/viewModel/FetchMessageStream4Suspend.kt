/*
 * Turns a call with a before item, an after item and a continuation into one step: invoke copies
 * the pair into a new instance, then invokeSuspend passes them and a FetchMessageStream4Lambda for
 * the same model to InboxFragmentViewModel.createSeparator.
 */
package sg.zentanix.sgnotify.viewModel

import o.ElementOrder
import o.approximateElementCount
import o.asBytes
import o.edgeValueOrDefault_internal
import o.fromBytes
import o.putObject

import sg.zentanix.sgnotify.model.InboxListBaseItem

internal class FetchMessageStream4Suspend(private val model: InboxFragmentViewModel, completion: approximateElementCount<Any?>) : fromBytes(3, completion),
    putObject<InboxListBaseItem?, InboxListBaseItem?, approximateElementCount<InboxListBaseItem?>, Any?> {

    override fun invokeSuspend(result: Any?): Any? {
        // A failed result carries the exception to rethrow
        if (result is edgeValueOrDefault_internal.cancelAll)
            throw result.cancel
        // The casts back from Any? hold because invoke stores only InboxListBaseItem? values in
        // item and item1.
        return InboxFragmentViewModel.createSeparator(
            model,
            item as InboxListBaseItem?,
            item1 as InboxListBaseItem?,
            FetchMessageStream4Lambda(model) as asBytes<InboxListBaseItem?>
        )
    }

    override fun invoke(before: InboxListBaseItem?, after: InboxListBaseItem?, continuation: approximateElementCount<InboxListBaseItem?>): Any? {
        val item = before
        val item1 = after
        val completion = continuation as approximateElementCount<Any?>
        // Each call builds its own instance, so concurrent pairs never share the item fields of
        // this one.
        val _object = FetchMessageStream4Suspend(model, completion)
        _object.item = item
        _object.item1 = item1
        // The marker value only has to avoid being edgeValueOrDefault_internal.cancelAll, so the
        // rethrow branch is skipped.
        return _object.invokeSuspend(ElementOrder.`INotificationSideChannel$Default`)
    }

    private var item: Any? = null
    private var item1: Any? = null
}
