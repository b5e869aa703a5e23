/*
 * Holds the fragment, a needsMenuItem flag and an update callback, and when invoked inside
 * composition passes them unchanged to the fragment's CreateMenuItems composable.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.Composable
import sg.zentanix.core.ui.components.MenuItem

internal class CreateMenuItemsComposable(
    private val fragment: InboxSearchFragment,
    private val needsMenuItem: Boolean,
    private val updateMenuItem: (List<MenuItem>) -> Unit
) {

    @Composable
    operator fun invoke() {
        fragment.CreateMenuItems(
            needsMenuItem = needsMenuItem,
            updateMenuItem = updateMenuItem
        )
    }
}
