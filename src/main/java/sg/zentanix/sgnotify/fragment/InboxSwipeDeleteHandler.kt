/*
 * Queues a swiped item for deletion, then asks for confirmation with a count summed over every
 * topic item in the queue, so items still queued from earlier swipes add to it. Both dialogs use
 * DIALOG_TAG_DELETE_MESSAGES, which InboxPopUpClickHandler resolves.
 */
package sg.zentanix.sgnotify.fragment

import kotlinx.coroutines.delay
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListTopicItem

internal class InboxSwipeDeleteHandler(
    private val fragment: InboxFragment,
) {
    suspend operator fun invoke(item: InboxListBaseItem) {
        val viewModel = fragment.viewModel
        viewModel.messageIdsToDelete.add(item)
        // E.g. topic items with totalCount 1 and 3 give 4; other item types add 0, so a queue with
        // no topic items gives 0.
        val messageCount = fragment.viewModel.messageIdsToDelete
            .filterIsInstance<InboxListTopicItem>()
            .sumOf { it.totalCount }

        // Short pause before the confirmation dialog is shown.
        delay(60L)

        // Only exactly 1 uses the single-message text; 0 and larger counts take the plural branch.
        if (messageCount == 1) {
            fragment.showErrorDialog(
                title = null,
                message = fragment.getString(R.string.inbox_delete_single_content),
                positiveButtonText = fragment.getString(R.string.inbox_delete_forever),
                negativeButtonText = fragment.getString(R.string.cancel),
                dialogTag = "DIALOG_TAG_DELETE_MESSAGES",
            )
        } else {
            fragment.showErrorDialog(
                title = fragment.getString(R.string.inbox_delete_multiple_title),
                message = fragment.requireContext().resources.getQuantityString(
                    R.plurals.inbox_delete_multiple_messages,
                    messageCount,
                    messageCount,
                ),
                positiveButtonText = fragment.getString(R.string.inbox_delete),
                negativeButtonText = fragment.getString(R.string.cancel),
                dialogTag = "DIALOG_TAG_DELETE_MESSAGES",
            )
        }

        fragment.trackEvent("delete_action_swipe")
    }
}
