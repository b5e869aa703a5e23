/*
 * Passes each page of inbox list items downstream with separators inserted, working from view
 * model state. Before each emission it copies the safe travel message count from the inbox counts
 * onto the safe travel group, which the separator step can then read.
 */
package sg.zentanix.sgnotify.viewModel

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators

import kotlinx.coroutines.flow.FlowCollector

import sg.zentanix.sgnotify.model.InboxListBaseItem

class FetchMessageStreamInlinedMap2Collector(
    private val `$this_unsafeFlowInlined`: FlowCollector<PagingData<InboxListBaseItem>>,
    private val model: InboxFragmentViewModel
) : FlowCollector<PagingData<InboxListBaseItem>> {
    override suspend fun emit(value: PagingData<InboxListBaseItem>) {
        // Refresh the safe travel group's count before separators are generated
        model.safeTravelGroup.messageCount = model.inboxMessageCount.safeTravelMessageCount
        // With SOURCE_COMPLETE, separators are added between items, and at an edge of the list
        // only once the source has fully loaded in that direction.
        `$this_unsafeFlowInlined`.emit(
            value.insertSeparators(
                TerminalSeparatorType.SOURCE_COMPLETE,
                FetchMessageStream3Continuation(model, null)
            )
        )
    }
}
