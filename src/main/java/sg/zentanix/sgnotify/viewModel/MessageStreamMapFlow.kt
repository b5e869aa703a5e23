/*
 * Exposes an untyped upstream flow as a flow of inbox paging data. Each collect call subscribes to
 * the upstream with a new MessageStreamCollector, so the conversion runs again for every collector
 * and not before.
 */
package sg.zentanix.sgnotify.viewModel

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sg.zentanix.sgnotify.model.InboxListBaseItem

class MessageStreamMapFlow(
    private val upstream: Flow<Any?>,
    private val model: InboxFragmentViewModel
) : Flow<PagingData<InboxListBaseItem>> {

    override suspend fun collect(collector: FlowCollector<PagingData<InboxListBaseItem>>) {
        upstream.collect(
            MessageStreamCollector(
                downstream = collector,
                model = model
            )
        )
    }

}
