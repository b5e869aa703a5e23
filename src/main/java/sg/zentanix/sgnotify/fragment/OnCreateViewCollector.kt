/*
 * Runs a suspending two-argument lambda whose body cancels the pending job, if any, held by the
 * list submitter of the fragment adapter's differ. invoke builds a fresh instance through create,
 * which stores the first argument as an Int, then runs that instance's body once with Unit.
 */
package sg.zentanix.sgnotify.fragment

import auth.ListSubmitter
import auth.SuspendLambdaBase
import auth.SuspendResult
import kotlin.coroutines.Continuation

internal class OnCreateViewCollector(private val fragment: InboxFragment, completion: Continuation<Any?>?) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    var value: Int = 0
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Only state zero is handled, so a nonzero label means the body was resumed without a
        // prior invoke.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failed result is rethrown, and the cancellation is skipped.
        if (result is SuspendResult.Failure) {
            throw result.exception
        } else {
            val differ = fragment.requireAdapter().differ
            val listSubmitter: ListSubmitter = differ.notification
            val pendingJob = listSubmitter.pendingJob
            // A null job means nothing is queued, so nothing is cancelled.
            pendingJob?.cancel()
            return Unit
        }
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a Number and p2 a Continuation, or these casts throw.
        val create = create((p1 as Number).toInt(), p2 as Continuation<Unit>) as OnCreateViewCollector
        return create.invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val create = OnCreateViewCollector(fragment, completion as Continuation<Any?>?)
        create.value = (value as Number).toInt()
        return create
    }
}
