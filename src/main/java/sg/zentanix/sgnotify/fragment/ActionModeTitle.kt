/*
 * Derives the action-mode title: while selection mode is on, it refreshes the action-mode menu
 * items and returns the selected count as an upper-cased plural string; otherwise it returns null.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.sgnotify.R

internal class ActionModeTitle(
    private val fragment: InboxFragment,
    private val view: ComposeView,
    private val actionMenuItems: SnapshotStateList<MenuItem>
) : () -> String? {

    override fun invoke(): String? {
        return getActionModeTitle()
    }

    fun getActionModeTitle(): String? {
        val mode = fragment.selectionMode
        // A null or false selection mode returns null before the menu items are rebuilt.
        if (mode == null || !mode.value) return null

        fragment.createMultiSelectMenuItems(fragment.selectionList, UpdateActionMenuItems(actionMenuItems))

        val count = fragment.getSelectedCount()
        return view.resources.getQuantityString(
            R.plurals.inbox_select_multiple_messages,
            count,
            count
        ).uppercase()
    }
}
