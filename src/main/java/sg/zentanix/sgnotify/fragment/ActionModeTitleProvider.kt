/*
 * Supplies the action-mode title, which is null outside selection mode, and a null selection-mode
 * state also counts as off.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.ui.platform.ComposeView
import sg.zentanix.sgnotify.R

class ActionModeTitleProvider(private val fragment: InboxSearchFragment,
                              private val view: ComposeView) : Function0<String?> {
    override fun invoke(): String? {
        return if (fragment.selectionMode?.value != true) {
            null
        } else {
            val selectionCount = fragment.selectionList.size
            // The count is passed twice, once to pick the plural form and once as its argument, so
            // 3 selected gives the plural text filled with 3 and then upper-cased.
            val pluralStr = view.resources.getQuantityString(
                R.plurals.inbox_select_multiple_messages,
                selectionCount,
                selectionCount
            )
            pluralStr.uppercase()
        }
    }
}
