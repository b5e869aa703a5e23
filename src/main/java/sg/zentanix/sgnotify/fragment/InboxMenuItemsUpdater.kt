package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.snapshots.SnapshotStateList
import sg.zentanix.core.ui.components.MenuItem

// Clears and repopulates [menuItems] with the given list.
// menuItems is a pure constructor parameter here (no fragment state is accessed).
internal class InboxMenuItemsUpdater(
    private val menuItems: SnapshotStateList<MenuItem>,
) : (List<MenuItem>) -> Unit {
    override fun invoke(newMenuItems: List<MenuItem>) {
        // Clear then addAll replaces the whole list; an empty input leaves it empty.
        menuItems.clear()
        menuItems.addAll(newMenuItems)
    }
}
