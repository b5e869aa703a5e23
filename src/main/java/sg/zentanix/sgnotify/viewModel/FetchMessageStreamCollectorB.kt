package sg.zentanix.sgnotify.viewModel

import common.PagedItems
import common.TerminalMode
import common.transform
import kotlinx.coroutines.flow.FlowCollector
import sg.zentanix.sgnotify.model.InboxListBaseItem

/**
 * Updates the safe-entry message count, then forwards each page transformed
 * with [FetchMessageStreamAction] once the source is complete.
 */
class FetchMessageStreamCollectorB(
    private val downstream: FlowCollector<PagedItems<InboxListBaseItem>>,
    private val viewModel: InboxFragmentViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-PagedItems value throws here; the element type is not checked.
        downstream.emit(
            (value as PagedItems<InboxListBaseItem>).also {
                // Runs before transform and emit, so the count is already updated when downstream
                // gets the page.
                viewModel.safeEntryGroup.messageCount = viewModel.inboxMessageCount.safeEntryMessageCount
            }.transform(TerminalMode.SOURCE_COMPLETE, FetchMessageStreamAction(viewModel))
        )
    }
}
