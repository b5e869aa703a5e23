/*
 * Callback that swaps a Compose snapshot list's contents for each new menu item list it is given.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.snapshots.SnapshotStateList
import sg.zentanix.core.ui.components.MenuItem

class MenuListUpdater(
    private val menuStateList: SnapshotStateList<MenuItem>
) : (List<MenuItem>) -> Unit {
    override fun invoke(it: List<MenuItem>) {
        // Clearing first means earlier items never pile up alongside the new ones.
        menuStateList.clear()
        menuStateList.addAll(it)
    }
}
