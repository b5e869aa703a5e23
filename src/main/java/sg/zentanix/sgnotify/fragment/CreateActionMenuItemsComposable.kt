/*
 * Wraps a call to the fragment's CreateActionMenuItems composable, so the current selection map
 * and the callback that receives the built menu items can be passed around and invoked as one
 * composable object.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.Composable
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.sgnotify.model.InboxListBaseItem

internal class CreateActionMenuItemsComposable(
    private val fragment: InboxSearchFragment,
    private val selectionList: Map<String, InboxListBaseItem?>,
    private val updateActionMenuItems: (List<MenuItem>) -> Unit
) {

    @Composable
    operator fun invoke() {
        fragment.CreateActionMenuItems(
            selectionList = selectionList,
            updateActionMenuItems = updateActionMenuItems
        )
    }
}
