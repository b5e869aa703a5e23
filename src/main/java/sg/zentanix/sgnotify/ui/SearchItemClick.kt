/*
 * Routes a tap on a search result. In selection mode it adds or removes the item in the shared
 * selection map; otherwise it forwards the item to onClick.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListMessageItem
import sg.zentanix.sgnotify.utility.InboxUtil

internal class SearchItemClick(
    private val selectionMode: () -> Boolean?,
    private val selectedItemList: SnapshotStateMap<String, InboxListBaseItem>,
    private val onClick: (InboxListMessageItem) -> Unit,
) : (InboxListBaseItem) -> Unit {
    override fun invoke(item: InboxListBaseItem) = handleItemClick(item)

    fun handleItemClick(item: InboxListBaseItem) {
        // A null from selectionMode counts as off, since only true enters selection mode.
        if (selectionMode() == true) {
            val (selected, key) = InboxUtil.getSelectedState(item)
            // The key from InboxUtil indexes the map; an item not reported selected is stored, and
            // one reported selected is removed.
            if (!selected) {
                selectedItemList[key] = item
            } else {
                selectedItemList.remove(key)
            }
        } else {
            // Outside selection mode the item must be an InboxListMessageItem, or the cast throws
            // ClassCastException.
            onClick(item as InboxListMessageItem)
        }
    }
}
