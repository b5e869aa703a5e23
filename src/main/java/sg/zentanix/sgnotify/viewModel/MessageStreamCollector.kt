/*
 * Turns each value from upstream into inbox paging data with separators and passes it on. Before
 * that, it sets the section header's total to the view model's message count. The header comes
 * from InboxFragmentViewModel.messageStreamName for the same model. The separators between items
 * come from a FetchMessageStreamBlock built on that model.
 */
package sg.zentanix.sgnotify.viewModel

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import kotlinx.coroutines.flow.FlowCollector
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListSectionHeader

class MessageStreamCollector(
    private val downstream: FlowCollector<PagingData<InboxListBaseItem>>,
    private val model: InboxFragmentViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        // Only the PagingData class is checked at run time, so any other value throws here before
        // anything is emitted.
        value as PagingData<InboxListBaseItem>

        val inboxListSectionHeader: InboxListSectionHeader? =
            InboxFragmentViewModel.messageStreamName(model).value as InboxListSectionHeader?

        // Keep the section header's total in step with the current message count
        inboxListSectionHeader?.let {
            it.totalCount = model.inboxMessageCount.messageCount
        }

        val withSeparators =
            value.insertSeparators(
                TerminalSeparatorType.SOURCE_COMPLETE,
                FetchMessageStreamBlock(model)
            )

        downstream.emit(withSeparators)

    }

}
