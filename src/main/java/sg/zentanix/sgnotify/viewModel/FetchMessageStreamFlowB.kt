/*
 * Exposes an untyped upstream flow as paged inbox items, passing every value through
 * FetchMessageStreamCollectorB, which refreshes the safe-entry count before transforming it.
 */
package sg.zentanix.sgnotify.viewModel

import common.PagedItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sg.zentanix.sgnotify.model.InboxListBaseItem

/**
 * Maps the upstream message stream through [FetchMessageStreamCollectorB].
 */
class FetchMessageStreamFlowB(
    private val upstream: Flow<Any?>,
    private val viewModel: InboxFragmentViewModel
) : Flow<PagedItems<InboxListBaseItem>> {
    override suspend fun collect(collector: FlowCollector<PagedItems<InboxListBaseItem>>) {
        // A fresh collector per collection; an upstream value that is not PagedItems fails its
        // cast.
        upstream.collect(FetchMessageStreamCollectorB(collector, viewModel))
    }
}
