/*
 * Wraps an upstream flow of compact inbox messages, so collecting this flow collects the upstream
 * through MappedMessageStreamCollector and delivers list-item DataStates to the caller.
 */
package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import common.DataState

import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxMessageCompact

class MappedMessageStreamFlow constructor(private val upstream: Flow<DataState<InboxMessageCompact>>, private val viewModel: InboxFragmentViewModel) : Flow<DataState<InboxListBaseItem>> {
    override suspend fun collect(collector: FlowCollector<DataState<InboxListBaseItem>>) {
        upstream.collect(MappedMessageStreamCollector(collector, viewModel))
    }
}
