/*
 * Wraps the view model as a no-argument function that returns an inbox item built from its
 * safeTravelGroup; SpecialMessageStep passes it to processSpecialMessage.
 */
package sg.zentanix.sgnotify.viewModel

import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListSpecialMessageGroupItem

internal class SafeTravelItemProvider(private val model: InboxFragmentViewModel) : () -> InboxListBaseItem {

    override fun invoke(): InboxListBaseItem {
        // Reads safeTravelGroup on every call, not once at construction.
        return InboxListSpecialMessageGroupItem.cancelAll(model.safeTravelGroup)
    }
}
