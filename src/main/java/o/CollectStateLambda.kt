// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * A two-argument suspend lambda that receives a CoroutineScope. When it first runs, it reads the
 * controller's state flow and collects it with collectLatest. Each emitted value is handed to a
 * PostValueContinuation built for the same controller.
 */
internal class CollectStateLambda(
    private val field: InboxController,
    completion: kotlin.coroutines.Continuation<kotlin.Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<kotlin.Any?>, kotlin.Any?> {
    /**
     * Marks where to resume: 0 means not yet started, 1 means collectLatest has returned. Any
     * other value makes invokeSuspend throw.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                val failure = result.exceptionOrNull()
                if (failure != null) {
                    throw failure
                }
                // stateHolder must be set before the coroutine starts. A null holder throws here,
                // before any collection begins.
                val holder = this.field.stateHolder ?: throw NullPointerException()
                val stateFlow = holder.stateFlow as StateFlow<Any?>
                // The label is set before the call so that, when collectLatest later resumes this
                // continuation, invokeSuspend enters branch 1 instead of starting collection
                // again.
                this.label = 1
                // Calls the suspending collectLatest with this lambda as its continuation.
                val collectLatestCall = Flow<Any?>::collectLatest as (Flow<Any?>, Function2<Any?, Continuation<Unit>, Any?>, Continuation<Unit>) -> Any?
                if (collectLatestCall(stateFlow as Flow<Any?>, PostValueContinuation(this.field, null) as Function2<Any?, Continuation<Unit>, Any?>, this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // A failure or cancellation from collectLatest arrives as a failed Result and is
                // rethrown here.
                val failure = result.exceptionOrNull()
                if (failure != null) {
                    throw failure
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(`value`: kotlin.Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each call builds a fresh instance with the same controller, so every run starts at label
        // 0. The scope argument is not kept.
        return CollectStateLambda(this.field, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: kotlin.coroutines.Continuation<Any?>): kotlin.Any? {
        // The run starts with a successful Unit result, so the failure check in branch 0 passes.
        return (this.create(scope, completion) as CollectStateLambda).invokeSuspend(Result.success(Unit))
    }
}
