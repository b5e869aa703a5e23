/*
 * Replaces every entry of the observed menu list with the given items, so Compose readers see the
 * new menu.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.snapshots.SnapshotStateList
import sg.zentanix.core.ui.components.MenuItem

internal class MenuItemsUpdater(
    private val menu: SnapshotStateList<MenuItem>,
) : (List<MenuItem>) -> Unit {
    override fun invoke(it: List<MenuItem>) {
        menu.clear()
        menu.addAll(it)
    }
}
