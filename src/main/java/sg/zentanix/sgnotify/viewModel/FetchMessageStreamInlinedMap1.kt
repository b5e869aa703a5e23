/*
 * Turns a flow of compact inbox message paging data into a flow of inbox list item paging data.
 * Nothing runs until it is collected, and each collection starts its own upstream collection.
 */
package sg.zentanix.sgnotify.viewModel

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxMessageCompact

class FetchMessageStreamInlinedMap1(
    private val `$this$unsafeTransformInlined`: Flow<PagingData<InboxMessageCompact>>,
    private val model: InboxFragmentViewModel
) : Flow<PagingData<InboxListBaseItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<InboxListBaseItem>>) {
        // Each upstream emission goes to a new collector that holds both the downstream collector
        // and the view model.
        `$this$unsafeTransformInlined`.collect(
            FetchMessageStreamInlinedMap1Collector(
                collector,
                model
            )
        )
    }
}
