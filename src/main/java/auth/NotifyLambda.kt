/*
 * Runs a suspend lambda, written as an explicit state machine, that starts a NotifyCoroutine built
 * from the captured handler and notifier inside supervisorScope and then finishes with Unit.
 * invoke builds a fresh instance through create and starts it at state 0. If supervisorScope
 * suspends, its completion later resumes this same object through invokeSuspend at state 1.
 */
package auth

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope

@Suppress(names = ["INVISIBLE_MEMBER", "INVISIBLE_REFERENCE"])
internal class NotifyLambda(
    private var `$handler`: CoroutineExceptionHandler,
    private var `$notify`: Notifier,
    completion: Continuation<in NotifyLambda>?
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 means the scope has not started yet; 1 means this object is waiting to be resumed by
     * supervisorScope.
     */
    private var label: Int = 0

    @Throws(Throwable::class)
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (this.label) {
            0 -> {
                `$result`.throwOnFailure()

                // Set before the call so that a later resume lands in state 1 instead of starting
                // the scope again.
                this.label = 1
                val lambda = NotifyCoroutine(`$handler`,`$notify`,null) as suspend CoroutineScope.() -> Any?
                // supervisorScope is called directly with this lambda as its continuation
                val scopeCall: suspend (suspend CoroutineScope.() -> Any?) -> Any? = ::supervisorScope
                if (scopeCall.startCoroutineUninterceptedOrReturn(lambda, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            // Resumed after supervisorScope ends. A failed result is rethrown here; otherwise
            // control falls through to return Unit.
            1 -> `$result`.throwOnFailure()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun invoke(value: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Each call runs on a new instance, so its label always starts at 0.
        return (this.create(value, continuation) as NotifyLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(`$this$invoke`: Any?, completion: Continuation<*>): Continuation<Unit> {
        return NotifyLambda(`$handler`, `$notify`, completion as Continuation<in NotifyLambda>)
    }
}
