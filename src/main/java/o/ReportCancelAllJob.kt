/*
 * Runs a cancel-all step on the main dispatcher for one kind of value pair, as a hand-built
 * suspend lambda. invoke calls create to get a fresh instance holding the pair, then drives
 * invokeSuspend. label records whether the main-thread step has already started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReportCancelAllJob(
  private val host: ReportHost,
  completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<ValuePair, Continuation<Unit>, Any?> {
  private var pair: Any? = null
  private var label: Int = 0

  override fun invoke(p1: ValuePair, p2: Continuation<Unit>): Any? {
    // Each call works on its own copy, so pair and label are never shared between calls.
    return (create(p1, p2) as ReportCancelAllJob).invokeSuspend(Unit)
  }

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val job = ReportCancelAllJob(host, completion)
    job.pair = value
    return job
  }

  // State 0 runs the check and may suspend on the main dispatcher; state 1 resumes after it.
  override fun invokeSuspend(o: Any?): Any? {
    when (this.label) {
      0 -> {
        if (o is Result.Failure) {
          throw o.exception
        }

        val job = (pair as ValuePair)

        // Only the pair (1, 3) starts the step. For example, (1, 2) falls through and returns Unit
        // at once.
        when ((job.first as Number).toInt()) { 1 -> when ((job.second as Number).toInt()) {

              3 -> {
                // This is set before starting so that a later resume enters state 1 instead of
                // running the check again.
                label = 1
                val block = CancelAllContinuation(host, null) as suspend CoroutineScope.() -> Unit
                val onMain = suspend { withContext(Dispatchers.Main, block) }
                // If the block finishes without suspending, control falls through to return Unit.
                if (onMain.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
              }
            }
        }
      }

      1 -> {
        // A failure from the main-thread block is rethrown here.
        if (o is Result.Failure) {
          throw o.exception
        }
      }

      else -> {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
    }
    return Unit
  }
}
