/*
 * Sets a special-message item's selection mode and selected flag in place, with the flag false
 * when there is no tracker; other items pass through unchanged.
 */
package sg.zentanix.sgnotify.adapter

import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListSpecialMessageItem

internal fun InboxSpecialMessagesPagingDataAdapter.prepareItem(item: InboxListBaseItem): InboxListBaseItem {
    if (item is InboxListSpecialMessageItem) {
        item.selectionMode = isSelectionMode
        item.selected = selectionTracker?.isSelected(item.key) ?: false
    }
    return item
}
