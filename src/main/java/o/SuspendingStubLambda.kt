/*
 * Runs a two-argument suspending lambda as a hand-written state machine that waits once on
 * ElementSource.awaitElements for the held source and then completes with Unit; invoke builds a
 * fresh instance and starts it.
 */
package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class SuspendingStubLambda(
    private val millis: ElementSource,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<Unit?>, Any?> {
    // 0: not started yet, 1: resumed after awaitElements
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any {
        val awaitDrawCallback = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.exceptionOrNull()?.let { throw it }
                // The label is set before the call so that a later resume enters branch 1 instead
                // of starting over.
                this.label = 1
                // The suspension marker is passed up to the caller; any other return means the
                // wait finished at once and execution falls through to Unit.
                if (ElementSource.awaitElements(millis, this) == awaitDrawCallback) {
                    return awaitDrawCallback
                }
            }
            1 -> {
                // A failed wait arrives here as a failure result and is rethrown.
                result.exceptionOrNull()?.let { throw it }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override operator fun invoke(p1: CoroutineScope?, p2: Continuation<Unit?>): Any? {
        // Each invoke works on a new copy, so concurrent calls never share one label.
        return (this.create(p1, p2) as SuspendingStubLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SuspendingStubLambda(millis, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
