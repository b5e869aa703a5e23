/*
 * Runs as a coroutine body that takes the view model's Handler and Runnable and schedules the
 * Runnable. invoke builds a fresh instance through create, then resumes it once with a successful
 * Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package sg.zentanix.viewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function2

/**
 * 协程体：通过视图模型的 Handler 延迟 8 秒投递其 Runnable
 */
internal class PostDelayedLambda(
    private val model: CheckInLocationFragmentViewModel, completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Any?>, Any?> {


    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // 失败结果直接抛出其异常
        result.getOrThrow()

        // Whatever postDelayed returns becomes the lambda's result. The body has no suspension
        // point, so it finishes on its first resume.
        return model.getHandler()
                .postDelayed(model.getRunnable(), 8000)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The value argument is ignored; the new instance only carries over the same model.
        return PostDelayedLambda(model, completion) as Continuation<Unit>
    }

   override  fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // The cast holds because create always returns a PostDelayedLambda.
        return (create(p1, p2) as PostDelayedLambda).invokeSuspend(Result.success(Unit))
    }
}
