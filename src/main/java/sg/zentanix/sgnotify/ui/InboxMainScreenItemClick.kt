/*
 * Routes a tap on an inbox list item. In selection mode it toggles the item in a shared selection
 * map keyed by id. Otherwise it passes the item to a topic-click callback.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap

import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListTopicItem
import sg.zentanix.sgnotify.utility.InboxUtil

internal class InboxMainScreenItemClick(
    private val selectionMode: () -> Boolean,
    private val selectedItemList: SnapshotStateMap<String, InboxListBaseItem>,
    private val onClick: (InboxListTopicItem) -> Unit
) : (InboxListBaseItem) -> Unit {

    override fun invoke(item: InboxListBaseItem) {
        onItemClick(item)
    }

    private fun onItemClick(item: InboxListBaseItem) {
        if (selectionMode()) {
            // The id and selected flag both come from InboxUtil: a selected item is removed under
            // that id, and any other item is stored under it.
            val (isSelected, itemId) = InboxUtil.getSelectedState(item)
            if (isSelected) {
                selectedItemList.remove(itemId)
            } else {
                selectedItemList[itemId] = item
            }
        } else {
            // Outside selection mode the item must be an InboxListTopicItem, because this
            // unchecked cast throws ClassCastException for any other subtype.
            onClick(item as InboxListTopicItem)
        }
    }

}
