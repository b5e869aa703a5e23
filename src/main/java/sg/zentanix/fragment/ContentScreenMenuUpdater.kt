/*
 * A callable that replaces the whole observable menu list with each list it receives, so Compose
 * readers see only the latest items.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.snapshots.SnapshotStateList
import sg.zentanix.core.ui.components.MenuItem

class ContentScreenMenuUpdater(
    private val menu: SnapshotStateList<MenuItem>
) : (List<MenuItem>) -> Unit {
    override fun invoke(it: List<MenuItem>) {
        menu.clear()
        menu.addAll(it)
    }
}
