/*
 * Runs as a coroutine body that passes the model's list of authentication requests to the model's
 * request listener and then tells the model delivery is finished. invoke builds a new instance
 * through create and runs its invokeSuspend at once with the unit value, returning what it
 * returns. All three methods update shared companion counters mod 128 and check their parity.
 */
package sg.zentanix.viewModel

import kotlinx.coroutines.CoroutineScope

import auth.BinaryFunction
import auth.CoroutineContinuation
import auth.ResultValue
import auth.SuspendingLambda
import auth.UnitValue

import sg.zentanix.core.model.AuthenticationRequest

@Suppress("CAST_NEVER_SUCCEEDS", "IMPLICIT_CAST_TO_ANY", "IMPLICIT_NOTHING_AS_TYPE_PARAMETER", "NO_CAST_NEEDED", "RESULT_CLASS_IN_RETURN_TYPE", "UNUSED_CHANGED_VALUE", "UNUSED_VALUE", "UNCHECKED_CAST")
internal final class PushAuthenticationFragmentViewModelDeliverRequests internal constructor(
    private val model: PushAuthenticationFragmentViewModel,
    private val list: ArrayList<AuthenticationRequest>,
    kRest: CoroutineContinuation<in PushAuthenticationFragmentViewModelDeliverRequests>
    ): SuspendingLambda(2, kRest), BinaryFunction<CoroutineScope, CoroutineContinuation<in UnitValue>, Any?> {
        /**
         * The counters are in the companion object, so all instances share them and each call
         * changes the values the next call checks.
         */
        private companion object {
            // Mod-128 counters; their parity selects the branches that deliberately throw.
            private var before: Int = 0
            private var after: Int = 1
            }
        public override fun invokeSuspend(result: Any?): Any? {
            val entry = before + 0x77
            after = entry % 128
            if (entry % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            // A failed result is rethrown before any work, so the listener does not receive the
            // list and finishRequestDelivery does not run.
            if (result is ResultValue.Failure) {
                throw result.exception
            }
            PushAuthenticationFragmentViewModel.getRequestListener(model).onRequests(list)
            val delivered = before + 0x77
            after = delivered % 128
            // This runs only after onRequests returns normally.
            PushAuthenticationFragmentViewModel.finishRequestDelivery(model)
            val order = UnitValue.INSTANCE
            if (delivered % 2 == 0) {
                throw NullPointerException()
            }
            after = (before + 0x71) % 128
            return order
        }
        /**
         * From the initial counters a first call passes every check. entry is 112, so before
         * becomes 112 and after becomes 15. create sets before to 98. Both sums in invokeSuspend
         * come to 217, which is odd. exit here is 143, also odd.
         */
        public override fun invoke(scope: CoroutineScope, completion: CoroutineContinuation<in UnitValue>): Any? {
            val entry = after + 0x6f
            before = entry % 128
            if (entry % 2 != 0) {
                throw NullPointerException()
            }
            val exit = before + 0x1f
            after = exit % 128
            val outcome = (create(scope, completion) as PushAuthenticationFragmentViewModelDeliverRequests).invokeSuspend(UnitValue.INSTANCE)
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            return outcome
        }
        public override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<UnitValue> {
            // The scope argument is ignored; only model, list and the completion carry over to the
            // new instance.
            val lambda = PushAuthenticationFragmentViewModelDeliverRequests(model, list, completion as CoroutineContinuation<in PushAuthenticationFragmentViewModelDeliverRequests>)
            before = (after + 83) % 128
            after = (before + 0xd) % 128
            return lambda as CoroutineContinuation<UnitValue>
        }
    }
