/*
 * Function object that updates a shared selection map from one inbox item, using the flag and key
 * that InboxUtil.getSelectedState derives from it.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap

import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.utility.InboxUtil

private class InboxMainScreenItemSelector(private val selectedItemList: SnapshotStateMap<String, InboxListBaseItem>) :
    (InboxListBaseItem) -> Unit {
    override fun invoke(item: InboxListBaseItem) = selectItem(item)

    private fun selectItem(item: InboxListBaseItem) {
        // Selection flag and map key for this item.
        val (isSelectable, itemKey) = InboxUtil.getSelectedState(item)
        // A selectable item is stored or replaced under its key; otherwise the key is removed,
        // which does nothing if it is absent.
        if (isSelectable) {
            selectedItemList[itemKey] = item
        } else {
            selectedItemList.remove(itemKey)
        }
    }
}
