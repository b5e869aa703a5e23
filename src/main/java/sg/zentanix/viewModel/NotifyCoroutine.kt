// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.viewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps viewModel.notify(channelId) as a two-argument suspend lambda: invoke builds a fresh
 * instance through create, then runs invokeSuspend on it.
 */
internal class NotifyCoroutine(private val viewModel: MyInfoFragmentViewModel, private val channelId: Int, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, so notify is skipped.
        result.getOrThrow()
        viewModel.notify(channelId)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The value argument is ignored; only the captured view model and channel move to the new
        // instance.
        return NotifyCoroutine(viewModel, channelId, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The casts throw unless p1 is a CoroutineScope and p2 a Continuation.
        val count = create(p1 as CoroutineScope, p2 as Continuation<*>) as NotifyCoroutine
        return count.invokeSuspend(Result.success(Unit))
    }
}
