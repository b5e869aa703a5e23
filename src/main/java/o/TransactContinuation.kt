/*
 * Runs a suspend lambda as a hand-written state machine: invoke builds a fresh instance through
 * create, which keeps the given StateHolder, then drives invokeSuspend. Step 0 starts
 * ShowNotificationCoroutine on the main dispatcher only when state is 1 and phase is 3. Its
 * completion resumes at step 1, which rethrows any failure or ends with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A suspend lambda that receives a [StateHolder] and, when its state is 1 and its phase is 3,
 * runs [ShowNotificationCoroutine] for the connection on the main dispatcher.
 */
internal class TransactContinuation(
    /**
     * The connection handed to the coroutine run on the main dispatcher.
     */
    private val connection: ConnectionHolder,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<StateHolder, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val c = TransactContinuation(connection, completion as Continuation<Any?>)
        // The holder field keeps the argument so step 0 can read it once invokeSuspend runs.
        c.holder = value
        @Suppress("UNCHECKED_CAST")
        return c as Continuation<Unit>
    }

    override fun invoke(stateData: StateHolder, completion: Continuation<Unit>): Any? {
        return (create(stateData, completion) as TransactContinuation).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        when (step) {
            0 -> {
                if (result is Result.Failure) throw result.exception
                @Suppress("UNCHECKED_CAST")
                val stateData = holder as StateHolder
                if ((stateData.state as Number).toInt() == 1 && (stateData.phase as Number).toInt() == 3) {
                    // This is set before the inner coroutine starts, so a later resume lands in
                    // the step 1 branch.
                    step = 1
                    // If the block ends without suspending, Unit returns at once; otherwise
                    // COROUTINE_SUSPENDED makes the caller wait for resume.
                    if ((suspend { withContext(Dispatchers.Main, ShowNotificationCoroutine(connection, null)) }
                            .startCoroutineUninterceptedOrReturn(this) !== COROUTINE_SUSPENDED)
                    ) return Unit else return COROUTINE_SUSPENDED
                }
            }

            1 -> {
                if (result is Result.Failure) throw result.exception
            }

            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }
        return Unit
    }

    /**
     * Step is 0 before the first run and 1 while waiting on the main-dispatcher work.
     */
    private var step = 0
    private var holder: Any? = null
}
