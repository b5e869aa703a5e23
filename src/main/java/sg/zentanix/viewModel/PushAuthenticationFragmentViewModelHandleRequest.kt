/*
 * Runs as a coroutine body that passes one authentication request, together with the model's
 * request target, to AuthenticationRequestHandler.handle. invoke builds a new instance through
 * create and runs its invokeSuspend at once with the unit value. Each method updates shared
 * companion counters mod 128, and their parity decides whether it throws.
 */
package sg.zentanix.viewModel

import kotlinx.coroutines.CoroutineScope

import auth.AuthenticationRequestHandler
import auth.BinaryFunction
import auth.CoroutineContinuation
import auth.ResultValue
import auth.SuspendingLambda
import auth.UnitValue

import sg.zentanix.core.model.AuthenticationRequest

final class PushAuthenticationFragmentViewModelHandleRequest(
    private val model: PushAuthenticationFragmentViewModel,
    private val request: AuthenticationRequest,
    kRest: CoroutineContinuation<in PushAuthenticationFragmentViewModelHandleRequest>
    ): SuspendingLambda(2, kRest), BinaryFunction<CoroutineScope, CoroutineContinuation<in UnitValue>, Any?> {
        private companion object {
            // Mod-128 counters; their parity selects the branches that deliberately throw.
            private var after: Int = 0
            private var before: Int = 1
        }
        public override fun invokeSuspend(result: Any?): Any? {
            after = (before + 0x67) % 128
            // A failed result is rethrown before the handler is called, so the request is not
            // handled.
            if (result is ResultValue.Failure) {
                before = (after + 0x1d) % 128
                throw result.exception
            }
            // The target is read from the model each time the body runs, not stored in this
            // instance.
            AuthenticationRequestHandler.handle(PushAuthenticationFragmentViewModel.getRequestTarget(model), request)
            before = (after + 117) % 128
            val order = UnitValue.INSTANCE
            val exit = after + 0xf
            before = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            return order
        }
        /**
         * From the initial counters a first call passes every check. entry is 65, which is odd,
         * and exit is 182, which is even. create's sum is 65 + 119 = 184, also even.
         * invokeSuspend's final sum is 40 + 15 = 55, which is odd.
         */
        public override fun invoke(scope: CoroutineScope, completion: CoroutineContinuation<in UnitValue>): Any? {
            val entry = after + 65
            before = entry % 128
            if (entry % 2 == 0) {
                throw NullPointerException()
            }
            val exit = before + 0x75
            after = exit % 128
            val outcome = (create(scope, completion) as PushAuthenticationFragmentViewModelHandleRequest).invokeSuspend(UnitValue.INSTANCE)
            if (exit % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return outcome
        }
        public override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<UnitValue> {
            // Only model, request and the completion carry over; the scope argument is unused.
            val lambda = PushAuthenticationFragmentViewModelHandleRequest(model, request, completion as CoroutineContinuation<in PushAuthenticationFragmentViewModelHandleRequest>)
            val exit = before + 119
            after = exit % 128
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
            return lambda as CoroutineContinuation<UnitValue>
        }
    }
