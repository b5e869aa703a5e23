/*
 * Syncs the shared selection map with the state InboxUtil.getSelectedState reports for an item. A
 * selected item is stored under its key; otherwise that key is removed.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.utility.InboxUtil

internal class SearchItemToggle(
    private val selectedItemList: SnapshotStateMap<String, InboxListBaseItem>,
) : (InboxListBaseItem) -> Unit {
    override fun invoke(item: InboxListBaseItem) = toggleItemSelection(item)

    fun toggleItemSelection(item: InboxListBaseItem) {
        val (selected, key) = InboxUtil.getSelectedState(item)
        if (selected) {
            selectedItemList[key] = item
        } else {
            // Removing a key that is absent leaves the map unchanged.
            selectedItemList.remove(key)
        }
    }
}
