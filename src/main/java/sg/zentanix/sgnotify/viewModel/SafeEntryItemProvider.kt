/*
 * Wraps the view model as a no-argument function that returns an inbox item built from its
 * safeEntryGroup.
 */
package sg.zentanix.sgnotify.viewModel

import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListSpecialMessageGroupItem

internal class SafeEntryItemProvider(private val model: InboxFragmentViewModel) : () -> InboxListBaseItem {

    override fun invoke(): InboxListBaseItem {
        // Reads safeEntryGroup on every call, not once at construction.
        return InboxListSpecialMessageGroupItem.cancelAll(model.safeEntryGroup)
    }
}
