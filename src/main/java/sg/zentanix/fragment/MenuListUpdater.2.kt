/*
 * Replaces every entry of the observable menu list with the given items, clearing first so they
 * are never appended to stale entries.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.snapshots.SnapshotStateList
import sg.zentanix.core.ui.components.MenuItem

internal class MenuListUpdater(
    private val menu: SnapshotStateList<MenuItem>,
) : (List<MenuItem>) -> Unit {
    override fun invoke(it: List<MenuItem>) {
        menu.clear()
        menu.addAll(it)
    }
}
