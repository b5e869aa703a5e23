// SuspendLambda and Result.Failure are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.sgnotify.viewModel

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import sg.zentanix.sgnotify.model.InboxListSpecialMessageItem
import sg.zentanix.sgnotify.model.InboxMessageCompact

/**
 * Generate title and subtitle, and map from InboxMessageCompact to InboxListSpecialMessageItem.
 */
class InboxFragmentViewModelFetchSpecialMessageStreamLambda(completion: Continuation<Any?>?) :
    Function2<InboxMessageCompact, Continuation<Any?>, Any?>, SuspendLambda(2, completion) {

    private lateinit var compact: InboxMessageCompact
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0)
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        if (result is Result.Failure)
            throw result.exception

        var shortMessage = compact.shortMessage
        val index = shortMessage?.indexOf(',') ?: -1

        if (index > 0) {
            shortMessage = shortMessage!!.substring(0, index)
        }

        val subtitle = when {
            index > 0 -> compact.shortMessage?.substring(index + 1)
            else -> ""
        }
        val id = compact.messageId
        val trimmed = subtitle?.trim()
        val isRead = compact.serverStatus == "READ"

        return InboxListSpecialMessageItem(id, shortMessage, trimmed, isRead)
    }

    override operator fun invoke(compact: InboxMessageCompact, completion: Continuation<Any?>): Any? {
        return (create(compact, completion) as
                InboxFragmentViewModelFetchSpecialMessageStreamLambda)
            .invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val viewModelLambda = InboxFragmentViewModelFetchSpecialMessageStreamLambda(completion as Continuation<Any?>)
        viewModelLambda.compact = value as InboxMessageCompact
        return viewModelLambda
    }
}
