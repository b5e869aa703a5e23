/*
 * Replaces the whole observable action-menu list with the given items, clearing it first so no
 * earlier entry remains.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.snapshots.SnapshotStateList
import sg.zentanix.core.ui.components.MenuItem

class ActionMenuReplacer(
    private val actionMenuItems: SnapshotStateList<MenuItem>): Function1<List<MenuItem>, Unit> {
        override fun invoke(items: List<MenuItem>) {
            actionMenuItems.clear()
            actionMenuItems.addAll(items)
        }
}
