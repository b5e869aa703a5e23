package sg.zentanix.sgnotify.adapter

import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListMessageItem
import sg.zentanix.sgnotify.model.InboxListSpecialMessageGroupItem

/**
 * Maps the items of the inbox data submitted to [InboxPagingDataAdapter].
 */
class InboxSelectionMapper(private val adapter: InboxPagingDataAdapter) {
    /**
     * Maps an [item] and applies the adapter's selection mode to it.
     *
     * @return The item that has been processed by this function.
     */
    suspend operator fun invoke(item: InboxListBaseItem): InboxListBaseItem {
        // Only these two item types carry a selection mode; other types pass through unchanged.
        // The item is changed in place, not copied.
        if (item is InboxListMessageItem) {
            item.selectionMode = adapter.selectionMode
        } else if (item is InboxListSpecialMessageGroupItem) {
            item.selectionMode = adapter.selectionMode
        }

        // The same item is returned with its selection mode updated.
        return item
    }
}
