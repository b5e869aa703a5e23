/*
 * Adapts a topic-item read callback to the (InboxListBaseItem) -> Unit shape by casting each item
 * it receives.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListTopicItem

private class InboxMainScreenReadIconHandler(private val onReadIconClick: (InboxListTopicItem) -> Unit) :
    (InboxListBaseItem) -> Unit {
    override fun invoke(item: InboxListBaseItem) = handleReadIconClick(item)

    private fun handleReadIconClick(item: InboxListBaseItem) {
        // The cast throws ClassCastException when the item is not an InboxListTopicItem.
        onReadIconClick(item as InboxListTopicItem)
    }
}
