/*
 * Queues an inbox item for deletion in the view model and asks the user to confirm through a
 * dialog tagged DIALOG_TAG_DELETE_MESSAGES, then logs a swipe-delete action. The pending list is
 * shared, so items queued by earlier calls still count.
 */
package sg.zentanix.sgnotify.fragment

import kotlinx.coroutines.delay
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.model.InboxListBaseItem

internal class DeleteMessageHandler(private val fragment: InboxSearchFragment) {
    suspend operator fun invoke(messageId: InboxListBaseItem) {
        fragment.viewModel.messageIdsToDelete.add(messageId)
        // The 60 ms pause lets items emitted in a quick burst join the list before counting, so
        // one dialog covers them all; under collectLatest a newer item cancels this call here, but
        // its item stays queued.
        delay(60)
        val size = fragment.viewModel.messageIdsToDelete.size
        // A single item gets the untitled single-message text; two or more get a title and a
        // plural message built from the count.
        if (size == 1) {
            fragment.showDialog(
                null,
                fragment.getString(R.string.inbox_delete_single_content),
                fragment.getString(R.string.inbox_delete_forever),
                fragment.getString(2132017227),
                "DIALOG_TAG_DELETE_MESSAGES"
            )
        } else {
            fragment.showDialog(
                fragment.getString(R.string.inbox_delete_multiple_title),
                fragment.requireContext().resources.getQuantityString(
                    R.plurals.inbox_delete_multiple_messages,
                    size,
                    size
                ),
                fragment.getString(R.string.inbox_delete),
                fragment.getString(2132017227),
                "DIALOG_TAG_DELETE_MESSAGES"
            )
        }
        fragment.logInboxAction("delete_action_swipe")
    }
}
