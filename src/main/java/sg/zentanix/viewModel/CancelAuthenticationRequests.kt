/*
 * Runs as a coroutine body that passes a list of authentication requests to the view model's
 * request canceller, then calls its onCancelled callback. invoke builds a fresh instance through
 * create and runs it at once with a success result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sg.zentanix.viewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import sg.zentanix.core.model.AuthenticationRequest

/**
 * Coroutine body that cancels the given authentication requests
 * and then notifies the view model.
 */
internal class CancelAuthenticationRequests(
    private val model: PushAuthenticationFragmentViewModel,
    private val list: List<AuthenticationRequest>,
    continuation: Continuation<Any?>
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows any failure handed in on resume, so nothing is cancelled after an error.
        result.getOrThrow()
        model.requestCanceller.cancelRequests(list)
        // Runs only after cancelRequests returns; if that call throws, the view model is not
        // notified.
        model.onCancelled()
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CancelAuthenticationRequests(model, list, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as CancelAuthenticationRequests).invokeSuspend(Result.success(Unit))
    }
}
