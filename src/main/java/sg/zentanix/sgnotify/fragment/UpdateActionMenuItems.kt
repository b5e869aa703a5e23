/*
 * Replaces a snapshot list's menu items with a new list, clearing it first so that it holds
 * exactly the given items.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.snapshots.SnapshotStateList
import sg.zentanix.core.ui.components.MenuItem

class UpdateActionMenuItems(
    private val actionMenuItems: SnapshotStateList<MenuItem>
) : (List<MenuItem>) -> Unit {

    override fun invoke(menuItems: List<MenuItem>) {
        updateActionMenuItems(menuItems)
    }

    fun updateActionMenuItems(menuItems: List<MenuItem>) {
        actionMenuItems.clear()
        actionMenuItems.addAll(menuItems)
    }
}
