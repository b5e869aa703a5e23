/*
 * Wraps a downstream collector so that each incoming message resource is converted, via
 * transformSpecialMessage, into an inbox list item resource and forwarded.
 */
package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.flow.FlowCollector
import o.Resource
import o.ResourceMapper
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxMessageCompact

class SpecialMessageCollector(private val downstream: FlowCollector<Resource<InboxListBaseItem>>)
    : FlowCollector<Resource<InboxMessageCompact>> {

    override suspend fun emit(value: Resource<InboxMessageCompact>) {
        // Converts the resource's data while keeping its status, then passes it on
        val result = ResourceMapper.map(value) { message: InboxMessageCompact ->
            message.transformSpecialMessage()
        }
        // Awaiting this emit keeps values in arrival order.
        downstream.emit(result)
    }
}
