/*
 * Runs as a two-argument suspend lambda. invoke builds a new instance through create, which stores
 * the first argument, and then runs invokeSuspend with Unit. invokeSuspend reads the stored pair
 * and may clear navigation state on the host fragment.
 */
package o

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

internal class CancelCoroutine(private val bytes: HostFragment, completion: SuspendContinuation<in CancelCoroutine>): SuspendLambdaBase(2, completion as SuspendContinuation<Any?>), TwoArgFunction {
    private var value: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Because each call gets its own instance, the stored pair is never shared between runs.
        return (create(p1 as ValuePair<*, *>, p2 as SuspendContinuation<*>) as CancelCoroutine).invokeSuspend(Unit)
    }

    override fun create(notify: Any?, completion: SuspendContinuation<*>): SuspendContinuation<Unit> {
        val CancelCoroutine = CancelCoroutine(bytes, completion as SuspendContinuation<in CancelCoroutine>)
        CancelCoroutine.value = notify
        return (CancelCoroutine as SuspendContinuation<Unit>)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A failed result rethrows its exception before the pair is read.
        if (result is OutcomeValue.Failure) {
            throw result.exception
        }
        val pair = value as ValuePair<*, *>
        // Only the pair (2, 3) leads to navigation.
        if ((pair.first as Number).toInt() == 2 && (pair.second as Number).toInt() == 3) {
            val navController = NavHostFragment.findNavController(bytes as Fragment)
            // cancelAll runs only when INotificationSideChannel returns true for this id with
            // false.
            if (navController.INotificationSideChannel(2131363046, false)) {
                navController.cancelAll()
            }
        }
        return Unit
    }
}
