/*
 * Adapts an upstream flow of paged inbox items: each collect routes every emitted page through a
 * MessageStreamMapCollector bound to the caller's collector and the view model.
 */
package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import o.PagedItems

import sg.zentanix.sgnotify.model.InboxListBaseItem

class MessageStreamMapFlow(private val upstream: Flow<PagedItems<InboxListBaseItem>>, private val model:InboxFragmentViewModel) : Flow<PagedItems<InboxListBaseItem>> {
    override suspend fun collect(collector: FlowCollector<PagedItems<InboxListBaseItem>>) {
        upstream.collect(MessageStreamMapCollector(collector,model))
    }
}
