/*
 * Each call builds a new suspend block, stores the throwable cause in its error field and runs it
 * at once; the block returns the no-value marker without reading that error, so the cause goes no
 * further.
 */
package sg.zentanix.sgnotify.fragment

import o.NoValue
import o.Outcome
import o.Resumable
import o.SuspendBlock
import o.TriFunction

/**
 * Error handler of the paging data stream; the caught throwable is ignored.
 */
internal class InboxSpecialMessagesFragmentStartPagingDataStreamLambda(
    completion: Resumable<in InboxSpecialMessagesFragmentStartPagingDataStreamLambda>
) : SuspendBlock(3, completion), TriFunction {
    internal var error: Any? = null
    internal var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Only state 0 exists; any other label means the block was resumed without first being
        // started through invoke.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failed outcome handed in on resume is still rethrown.
        if (result is Outcome.Failed) {
            throw result.exception
        }
        return NoValue.INSTANCE
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, cause: Any?, continuation: Any?): Any? {
        val throwable = cause as Throwable
        val lambda = InboxSpecialMessagesFragmentStartPagingDataStreamLambda(
            continuation as Resumable<in InboxSpecialMessagesFragmentStartPagingDataStreamLambda>
        )
        lambda.error = throwable
        return lambda.invokeSuspend(NoValue.INSTANCE)
    }
}
