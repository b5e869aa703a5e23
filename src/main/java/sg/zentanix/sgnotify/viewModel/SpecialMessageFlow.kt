package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import o.Resource
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxMessageCompact

/**
 * Maps each special message resource of [source] to an inbox list resource.
 */
class SpecialMessageFlow(private val source: Flow<Resource<InboxMessageCompact>>) : Flow<Resource<InboxListBaseItem>> {
    override suspend fun collect(collector: FlowCollector<Resource<InboxListBaseItem>>) {
        // Each collect call collects source anew. Every upstream resource is mapped and forwarded
        // before the next one is received, so order is kept.
        source.collect(SpecialMessageCollector(collector))
    }
}
