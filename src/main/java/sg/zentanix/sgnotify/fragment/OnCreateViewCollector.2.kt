// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package sg.zentanix.sgnotify.fragment

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

/**
 * Coroutine body that debounces the fragment's query flow and collects it with collectLatest;
 * create makes a new instance for each invocation.
 */
internal class OnCreateViewCollector(
    private val fragment: InboxSpecialMessagesFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 before collection starts, 1 once collectLatest has been called with this
     * object as its continuation.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Any label other than 0 or 1 means the lambda was resumed without ever being started.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, a failure from collectLatest is rethrown; otherwise the coroutine
            // finishes with Unit.
            result.exceptionOrNull()?.let { throw it }
            return Unit
        }
        // A failed first resume is rethrown before any work starts.
        result.exceptionOrNull()?.let { throw it }

        val result = InboxSpecialMessagesFragment.getQueryFlow(fragment) as Flow<*>
        val flow = OnCreateViewFilterFlow(result) as Flow<Any?>
        // A value passes only after 300 ms with no newer emission.
        val flow2 = flow.debounce(300L)
        val collector = OnCreateViewCollectLambda(fragment, null)
        // Set before the call so that a later resume enters the label 1 branch.
        label = 1
        // Calls the suspending collectLatest with this lambda as its continuation.
        val collectLatest = Flow<Any?>::collectLatest as (Flow<Any?>, Any?, Continuation<Any?>) -> Any?
        if (collectLatest(flow2, collector, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }

        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // A fresh instance starts at label 0, so each invoke runs from the top.
        val instance = create(p1, p2) as OnCreateViewCollector
        val result = instance.invokeSuspend(Result.success(Unit))
        return result
    }

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        val onCreateViewCollector = OnCreateViewCollector(fragment, p2 as Continuation<Any?>)
        return onCreateViewCollector
    }
}
