/*
 * Stores the arguments of one CreateMenuItems call so that Compose can run it again later with the
 * same inputs.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import sg.zentanix.core.ui.components.MenuItem

// Restarts CreateMenuItems with the captured arguments when its recompose scope is invalidated.
class InboxMessageListFragmentCreateMenuItems1(private val inboxMessageListFragment: InboxMessageListFragment, private val isEmpty: Boolean, val action: (List<MenuItem>) -> Unit, private val changed: Int) : (Composer, Int) -> Unit{
    /**
     * The incoming Int is ignored, and only the stored changed flags are passed on.
     */
    override fun invoke(composer: Composer, p2: Int) {
        inboxMessageListFragment.CreateMenuItems(isEmpty, action, composer, updateChangedFlags(changed or 1))
    }
}
