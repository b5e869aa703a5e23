/*
 * Replaces the contents of an observable Compose list with a new list of menu items.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.snapshots.SnapshotStateList

import sg.zentanix.core.ui.components.MenuItem

class MenuItemsUpdater(
    private val menuItems: SnapshotStateList<MenuItem>
) : (List<MenuItem>) -> Unit {
    override fun invoke(it: List<MenuItem>) {
        // Clearing first keeps items from the previous list from staying beside the new ones.
        menuItems.clear()
        menuItems.addAll(it)
    }
}
