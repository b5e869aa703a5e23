/*
 * Coroutine body run with a pair value; when that pair is (2, 3) it uses the fragment's
 * NavController and conditionally calls cancelAll. Calls must go create, then invokeSuspend:
 * create builds a fresh instance sharing the same fragment and stores the value in pair. invoke
 * performs both steps in that order.
 */
package o

import sg.zentanix.sp.R
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

@Suppress("UNCHECKED_CAST")
internal class FragmentNavContinuation(
    private val log: NavigationFragment,
    continuation: CoroutineContinuation<in FragmentNavContinuation>
) : SuspendLambdaBase(2, continuation as CoroutineContinuation<Any?>), TwoArgFunction<Any?, Any?, Any?> {
    private var pair: Any? = null

    override fun create(value: Any?, continuation: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        val fragmentNavContinuation = FragmentNavContinuation(this.log, continuation as CoroutineContinuation<in FragmentNavContinuation>)
        // invokeSuspend reads this field, so it must be set before the body runs.
        fragmentNavContinuation.pair = value
        return fragmentNavContinuation as CoroutineContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as CoroutineContinuation<*>) as FragmentNavContinuation).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        // A failed resume result is rethrown before the pair is touched.
        if (result is ResultValue.Failure) {
            throw result.exception
        }
        // Both elements must be Numbers, or the casts below throw ClassCastException. For example,
        // (2, 3) continues; (3, 2) or (2, 4) just returns Unit.
        val valuePair = this.pair as ValuePair
        // Only acts on the (2, 3) pair.
        if ((valuePair.first as Number).toInt() == 2 && (valuePair.second as Number).toInt() == 3) {
            val action: `NotificationCompat$Action` = NavHostFragment.findNavController(this.log as Fragment)
            // cancelAll runs only when this call with the sign-in fragment id returns true.
            if (action.INotificationSideChannel(R.id.sign_in_fragment, false)) {
                action.cancelAll()
            }
        }
        return Unit
    }
}
