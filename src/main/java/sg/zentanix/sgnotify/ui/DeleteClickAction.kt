/*
 * Handles a tap on an item's delete button: it hands the item to the dismissed callback, through
 * the debouncer when one is given, and then removes the item from the selection map.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap

import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListMessageItem

internal class DeleteClickAction(
    private val debouncer: DebouncedClickCallback?,
    private val dismissed: (InboxListBaseItem) -> Unit,
    private val item: InboxListBaseItem,
    private val selectedItemList: SnapshotStateMap<String, InboxListBaseItem>
) : () -> Unit {
    override fun invoke() = onDeleteClick()
    private fun onDeleteClick() {
        debouncer?.onClick(doClick = DismissItemAction(dismissed, item)) ?: dismissed(item)
        // This runs right after onClick returns, and looks the item up by its id.
        if (selectedItemList.containsKey((item as InboxListMessageItem).id)) {
            selectedItemList.remove(item.id)
        }
    }
}
