/*
 * Exposes an untyped upstream flow as a flow of paged inbox items by wrapping each caller's
 * collector in a FetchMessageStreamCollectorA.
 */
package sg.zentanix.sgnotify.viewModel

import common.PagedItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sg.zentanix.sgnotify.model.InboxListBaseItem

/**
 * Maps the upstream message stream through [FetchMessageStreamCollectorA].
 */
class FetchMessageStreamFlowA(
    private val upstream: Flow<Any?>,
    private val viewModel: InboxFragmentViewModel
) : Flow<PagedItems<InboxListBaseItem>> {
    override suspend fun collect(collector: FlowCollector<PagedItems<InboxListBaseItem>>) {
        // Cold: each collect call subscribes upstream again with a new wrapper.
        upstream.collect(FetchMessageStreamCollectorA(collector, viewModel))
    }
}
