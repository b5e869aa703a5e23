/*
 * Filters an upstream flow lazily, passing each collector only items whose kind or secondary kind
 * is special.
 */
package sg.zentanix.sgnotify.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.InboxMessageItem

class SpecialMessagesFilterFlow(private val upstream: Flow<InboxMessageItem>) : Flow<InboxMessageItem> {
    override suspend fun collect(collector: FlowCollector<InboxMessageItem>) {
        // Each collection collects upstream again from the start.
        upstream.collect(SpecialMessagesFilterCollector(collector))
    }
}
