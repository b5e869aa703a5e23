package sg.zentanix.sgnotify.fragment

import kotlinx.coroutines.flow.FlowCollector
import model.InboxMessageItem
import model.MessageKind

class SpecialMessagesFilterCollector(private val downstream: FlowCollector<InboxMessageItem>) : FlowCollector<InboxMessageItem> {
    /**
     * Either kind or secondaryKind being special suffices; other items are dropped without
     * signalling downstream.
     */
    override suspend fun emit(value: InboxMessageItem) {
        // Only items whose message is of the special kind are passed on
        if (value.message.kind is MessageKind.Special || value.message.secondaryKind is MessageKind.Special) {
            downstream.emit(value)
        }
    }
}
