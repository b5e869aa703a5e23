/*
 * Replaces the observable menu-item list with the given items, clearing it first so earlier
 * entries do not remain.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.snapshots.SnapshotStateList
import sg.zentanix.core.ui.components.MenuItem

class MenuItemsReplacer(private val menuItems: SnapshotStateList<MenuItem>): Function1<List<MenuItem>, Unit> {
    override fun invoke(items: List<MenuItem>) {
        menuItems.clear()
        menuItems.addAll(items)
    }
}
