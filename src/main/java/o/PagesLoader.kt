/*
 * Runs the view model's loadMyInfo as a coroutine body built as a suspend lambda state machine.
 * invoke makes a fresh instance through create and starts it with a Unit result. invokeSuspend
 * calls loadMyInfo in state 0 and, when resumed, finishes in state 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import sg.zentanix.viewModel.MyInfoFragmentViewModel

internal class PagesLoader(
    private val `model`: MyInfoFragmentViewModel, completion: Continuation<Any?>) :
        SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
  private var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    when(this.label) {
      0 -> {
        result.getOrThrow()
        // The label is advanced before the call so that a resume after suspension lands in state 1
        // instead of calling loadMyInfo again.
        this.label = 1
        val `$continuation`: Continuation<Any?> = this
        val outcome: Any? = this.`model`.loadMyInfo(`$continuation`)
        return if(outcome === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else outcome
      }
      1 -> {
        // Returns the loaded value, or rethrows loadMyInfo's failure.
        return result.getOrThrow()
      }
      else -> {
        throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
      }
    }
  }

  override operator fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
    val `object`: PagesLoader = this.create(p1, p2) as PagesLoader
    return `object`.invokeSuspend(Result.success(Unit))
  }

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val rule: PagesLoader = PagesLoader(this.`model`, completion as Continuation<Any?>)
    return rule as Continuation<Unit>
  }
}
