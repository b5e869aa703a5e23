/*
 * Returns the tab list's size on each call, so the count follows any items added or removed later.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.snapshots.SnapshotStateList
import sg.zentanix.core.ui.components.TabItem

internal class TabCountProvider(
    private val tabItems: SnapshotStateList<TabItem>,
) : () -> Int {

    override fun invoke(): Int = tabItems.size
}
