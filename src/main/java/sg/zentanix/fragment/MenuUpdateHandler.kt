/*
 * Replaces the observed menu with each new item list, clearing it first so no old items remain.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.snapshots.SnapshotStateList

import sg.zentanix.core.ui.components.MenuItem

class MenuUpdateHandler(
    private val menu: SnapshotStateList<MenuItem>
) : ((List<MenuItem>) -> Unit) {
    override fun invoke(it: List<MenuItem>) {
        menu.clear()
        menu.addAll(it)
    }
}
