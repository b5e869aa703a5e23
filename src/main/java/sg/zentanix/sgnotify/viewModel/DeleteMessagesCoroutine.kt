/*
 * Runs a message deletion as a resumable step machine: invoke builds a fresh instance through
 * create and drives invokeSuspend, which reads the model's repository and session key and then
 * passes the id list to deleteMessages. If that call suspends, the later resume re-enters
 * invokeSuspend.
 */
package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.CoroutineScope

import auth.Continuation
import auth.CoroutineSingletons
import auth.Function2
import auth.Result
import auth.SuspendLambda
import auth.Unit

import sg.zentanix.sgnotify.utility.InboxDataRepo

internal class DeleteMessagesCoroutine(
    private val model: InboxFragmentViewModel,
    private val list: List<String>,
    completion: Continuation<Any?>
) : SuspendLambda(2, completion), Function2 {

    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        // label 0: first run; label 1: resumed after the repository call suspended
        when (label) {
            0 -> {
                if (result is Result.Failure) throw result.exception
                // A null repository throws here before label changes, so no deletion is attempted.
                val dataRepo: InboxDataRepo = model.dataRepo ?: throw NullPointerException()
                val session = model.sessionKey()
                // Set before the call so that, if deleteMessages suspends, the later resume lands
                // in branch 1 rather than repeating the delete.
                label = 1
                if (dataRepo.deleteMessages(session, list, this) == suspended) return suspended
            }
            1 -> if (result is Result.Failure) throw result.exception
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit.INSTANCE
    }

    @Suppress("unchecked_cast")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call gets its own instance from create, so label starts at 0 for every run.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as DeleteMessagesCoroutine)
            .invokeSuspend(Unit.INSTANCE)
    }

    @Suppress("unchecked_cast")
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        return DeleteMessagesCoroutine(model, list, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
