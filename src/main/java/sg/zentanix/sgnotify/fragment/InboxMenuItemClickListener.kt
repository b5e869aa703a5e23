/*
 * Handles action-mode menu clicks on the inbox selection. Pin and mark-as-read apply a batch
 * change through the fragment's view model and then leave selection mode, while delete only opens
 * a confirmation dialog. Each handled branch records an event through trackEvent, and unknown ids
 * are ignored.
 */
package sg.zentanix.sgnotify.fragment

import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.sgnotify.R

class InboxMenuItemClickListener(
    private val fragment: InboxFragment
) : (MenuItem) -> Unit {

    override fun invoke(menuItem: MenuItem) {
        when (menuItem.menuItemId) {
            R.id.pin -> {
                val inboxViewModel = fragment.viewModel
                val selectedTopics = fragment.selectionList

                inboxViewModel.markTopicsPinnedBatch(selectedTopics)

                // Pin leaves selection mode by clearing the flag directly, and a null
                // selectionMode skips this step.
                fragment.selectionMode?.value = false
                fragment.trackEvent("mark_multiple_pin")
            }

            R.id.mark_as_read -> {
                // Only the selection keys are sent, together with the active filter.
                val topicGroupAndCategoryList = fragment.selectionList.keys.toList()

                // An empty selection skips the view-model call but still exits selection mode and
                // records the event.
                if (topicGroupAndCategoryList.isNotEmpty()) {
                    fragment.viewModel.markMessagesByTopicGroupAndCategoryRead(
                        topicGroupAndCategoryList,
                        fragment.selectedFilter.value
                    )
                }

                fragment.exitSelectionMode()
                fragment.trackEvent("mark_multiple_read")
            }

            R.id.delete -> {
                // With one item selected, the dialog has a fixed title and no message; otherwise
                // the plural message carries the count, so 3 selected picks the plural form for 3.
                val count = fragment.getSelectedCount()
                if (count == 1) {
                    fragment.showErrorDialog(
                        title = fragment.getString(R.string.inbox_delete_single_content),
                        message = null,
                        positiveButtonText = fragment.getString(R.string.inbox_delete_forever),
                        negativeButtonText = fragment.getString(2132017227),
                        dialogTag = "DIALOG_TAG_DELETE_MULTIPLE_MESSAGES"
                    )
                } else {
                    fragment.showErrorDialog(
                        message = fragment.requireContext().resources.getQuantityString(
                            R.plurals.inbox_delete_multiple_messages,
                            count,
                            count
                        ),
                        title = fragment.getString(R.string.inbox_delete_multiple_title),
                        positiveButtonText = fragment.getString(R.string.inbox_delete),
                        negativeButtonText = fragment.getString(2132017227),
                        dialogTag = "DIALOG_TAG_DELETE_MULTIPLE_MESSAGES"
                    )
                }
                fragment.trackEvent("mark_multiple_DELETE")
            }
        }
    }
}
