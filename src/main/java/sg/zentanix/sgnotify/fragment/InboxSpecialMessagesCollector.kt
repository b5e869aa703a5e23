/*
 * A two-argument suspend lambda bound to one fragment: invoke builds a fresh copy through create
 * and runs its body once, which cancels the messages adapter differ's pending job and returns
 * ElementOrder.notificationDefault.
 */
package sg.zentanix.sgnotify.fragment

import auth.ContinuationRef
import o.ElementOrder
import auth.Outcome
import auth.SuspendLambdaBase
import auth.TwoArgFunction

internal class InboxSpecialMessagesCollector(
    private val fragment: InboxSpecialMessagesFragment,
    count: ContinuationRef<in InboxSpecialMessagesCollector>?,
) : SuspendLambdaBase(2, count), TwoArgFunction {

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Only label 0 is handled, since the body has no resume point after a suspension.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failed result is rethrown instead of running the body.
        if (result is Outcome.Failure) {
            throw result.exception
        }
        // cancel the adapter differ's pending job, if any
        InboxSpecialMessagesFragment.getMessagesAdapter(fragment).differ.state.job?.cancel()
        return ElementOrder.notificationDefault
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // The value is converted to Int, but create ignores it, so each call runs on a new
        // instance.
        return (create(
            (value as Number).toInt(),
            completion as ContinuationRef<*>?
        ) as InboxSpecialMessagesCollector).invokeSuspend(ElementOrder.notificationDefault)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, count: ContinuationRef<*>?): ContinuationRef<ElementOrder> {
        // The new collector shares this fragment and takes the given completion.
        val create = InboxSpecialMessagesCollector(fragment, count as ContinuationRef<in InboxSpecialMessagesCollector>?)
        return create as ContinuationRef<ElementOrder>
    }
}
