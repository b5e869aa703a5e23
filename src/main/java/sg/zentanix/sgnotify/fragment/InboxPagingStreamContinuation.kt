/*
 * Hands the inbox fragment's adapter a paging stream as a two-step routine that can pause and
 * resume, then tells the fragment it is done. invoke builds a fresh copy via create, which stores
 * its argument in scope, and runs it from step 0. Step 0 combines scope with an
 * InboxPagingDataAdapterSubmitInboxData through addAction.notify and submits the result. If
 * submitData returns COROUTINE_SUSPENDED, the routine returns that marker and later re-enters at
 * step 1.
 */
package sg.zentanix.sgnotify.fragment

import o.addAction
import o.approximateElementCount
import o.edgeValueOrDefault_internal
import o.fromBytes
import o.hashLong
import o.isCompatible
import o.limitCharSequenceLength

import sg.zentanix.sgnotify.adapter.InboxPagingDataAdapterSubmitInboxData

internal class InboxPagingStreamContinuation(
    private val fragment: InboxFragment, completion: approximateElementCount<Any?>?,
) : fromBytes(2, completion), hashLong<limitCharSequenceLength, approximateElementCount<Unit>, Any?> {
    /**
     * Selects the step for the next invokeSuspend call; only 0 and 1 are handled, and any other
     * value throws.
     */
    private var label: Int = 0

    var scope: Any? = null

    override fun invokeSuspend(o: Any?): Any? {
        when (this.label) {
            0 -> {
                // Rethrow the failure carried by the resumed result
                if (o is edgeValueOrDefault_internal.cancelAll) {
                    throw o.cancel
                }
                val scope: limitCharSequenceLength = this.scope as limitCharSequenceLength
                val adapter = InboxFragment.adapterFor(fragment)
                val inboxDataAdapterSubmitInboxData = InboxPagingDataAdapterSubmitInboxData(adapter, null)
                // Set before submitting so that a later resume skips the submission and goes
                // straight to the completion call.
                this.label = 1
                if (adapter.submitData(
                        addAction.notify(scope, inboxDataAdapterSubmitInboxData),
                        this,
                    ) == isCompatible.COROUTINE_SUSPENDED
                ) {
                    return isCompatible.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // Resumed after the paging data was submitted
                if (o is edgeValueOrDefault_internal.cancelAll) {
                    throw o.cancel
                }
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Reached both directly after step 0 and after resuming at step 1, so each run notifies
        // the fragment exactly once.
        InboxFragment.onPagingDataSubmitted(this@InboxPagingStreamContinuation.fragment)
        return Unit
    }

    override fun invoke(value: limitCharSequenceLength?, completion: approximateElementCount<Unit>): Any? {
        // Every call works on a new instance whose label starts at 0, so no earlier run's step
        // carries over.
        return (create(value, completion) as InboxPagingStreamContinuation).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: approximateElementCount<*>): approximateElementCount<Unit> {
        val inboxPagingStreamContinuation = InboxPagingStreamContinuation(
            this@InboxPagingStreamContinuation.fragment,
            completion as approximateElementCount<Any?>,
        )
        // Step 0 casts scope to limitCharSequenceLength, so a null or differently typed value here
        // makes that cast throw.
        inboxPagingStreamContinuation.scope = value
        return inboxPagingStreamContinuation
    }
}
