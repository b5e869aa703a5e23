/*
 * Wraps a PagingData's flow so an optional ActiveFlowTracker is told when collection starts and
 * completes, then caches it in a CachedPageEventFlow tied to the given scope.
 */
package app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class DeleteIntent<T> private constructor(private val scope: CoroutineScope, internal val source: PagingData<T>, internal val displayAction: ActiveFlowTracker?) {

    /**
     * This constructor leaves the tracker null, so both hooks do nothing.
     */
    constructor(scope: CoroutineScope, length: PagingData<T>) :
            this(scope, length, null)

    internal val labelFlow = source.flow
        .onStart {
            ActiveFlowTracker.FlowType.PAGE_EVENT_FLOW
            displayAction?.onStart()
        }
        .onCompletion {
            displayAction?.onComplete()
        }.let { flow -> CachedPageEventFlow(flow, scope) }
}
