/*
 * Holds the arguments of one createMenuItems call so a Composer can run it again later, replaying
 * the same fragment, state flags and callback each time.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import sg.zentanix.core.ui.components.MenuItem

internal class InboxFragmentCreateMenuItems1(
    private val fragment: InboxFragment,
    private val emptyState: Boolean,
    private val allEmptyState: Boolean,
    private val withSearch: Boolean,
    private val updateMenuItems: (List<MenuItem>) -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    /**
     * The Int argument is ignored, and the stored changed flags are used instead, with their
     * lowest bit set before updateChangedFlags. default is passed through as captured.
     */
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        // Restarts the composable with the captured arguments
        InboxFragment.createMenuItems(
            fragment,
            emptyState,
            allEmptyState,
            withSearch,
            updateMenuItems,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
