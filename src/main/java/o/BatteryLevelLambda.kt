/*
 * A suspend lambda that takes a pair of Ints and, only for the pair (0, 3), runs a
 * BatteryLevelMainLambda on the main dispatcher; any other pair completes at once. invoke builds a
 * fresh copy holding the pair through create and starts it, and label records whether it is
 * resuming after withContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class BatteryLevelLambda(
    private val level: BatteryLevelHost,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Pair<Int, Int>, Continuation<Unit>, Any?> {
    /**
     * Holds the pair that create stores; it is read only in the first step.
     */
    private var value: Any? = null
    /**
     * 0 means not yet started and 1 means waiting on withContext; any other value on resume
     * throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            // Rethrows any failure passed into the first step.
            result.getOrThrow()
            val pair = value as Pair<Int, Int>
            // Only the (0, 3) pair switches to the main dispatcher
            if (pair.first == 0 && pair.second == 3) {
                label = 1
                // withContext is invoked in its compiled form, with this lambda as the continuation
                val call: suspend (CoroutineContext, suspend CoroutineScope.() -> Unit) -> Unit = ::withContext
                if ((call as (CoroutineContext, Any?, Continuation<*>) -> Any?)(
                        Dispatchers.Main,
                        BatteryLevelMainLambda(level, null),
                        this
                    ) === COROUTINE_SUSPENDED
                ) {
                    // Suspends; withContext later resumes this lambda with label set to 1.
                    return COROUTINE_SUSPENDED
                }
            }
            return Unit
        }
        if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine") else {
            // Rethrows any exception from the main-dispatcher block; otherwise the lambda
            // completes with Unit.
            result.getOrThrow()
            return Unit
        }
    }
    override fun invoke(p1: Pair<Int, Int>, p2: Continuation<Unit>): Any? {
        // Each call runs on a new instance, so value and label are never shared between calls.
        return (create(p1, p2) as BatteryLevelLambda).invokeSuspend(Result.success(Unit))
    }
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val battery = BatteryLevelLambda(level, completion as Continuation<Unit>)
        battery.value = value
        return battery as Continuation<Unit>
    }
}
