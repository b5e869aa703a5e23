/*
 * Adapts a topic-item pin callback to the (InboxListBaseItem) -> Unit shape by casting each item
 * it receives.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListTopicItem

private class InboxMainScreenPinnedIconHandler(private val onPinnedIconClick: (InboxListTopicItem) -> Unit) :
    (InboxListBaseItem) -> Unit {
    override fun invoke(item: InboxListBaseItem) = handlePinnedIconClick(item)

    private fun handlePinnedIconClick(item: InboxListBaseItem) {
        // The cast throws ClassCastException when the item is not an InboxListTopicItem.
        onPinnedIconClick(item as InboxListTopicItem)
    }
}
