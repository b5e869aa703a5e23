/*
 * Replaces an observable menu list's contents in place, clearing it first so no old items remain.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.snapshots.SnapshotStateList
import sg.zentanix.core.ui.components.MenuItem

internal class MenuListUpdater(
    private val menu: SnapshotStateList<MenuItem>,
) : (List<MenuItem>) -> Unit {
    override fun invoke(newMenuList: List<MenuItem>) {
        menu.clear()
        menu.addAll(newMenuList)
    }
}
