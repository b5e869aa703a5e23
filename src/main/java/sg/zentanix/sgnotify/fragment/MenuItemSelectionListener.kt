/*
 * Handles items chosen from the selection action menu, and each branch logs its own event.
 * Mark-as-read sends the selected ids to the view model and clears the selection at once. Delete
 * only opens a dialog tagged for multiple deletes. The popup handler deletes the selected ids and
 * clears the selection only when that dialog's positive button is pressed.
 */
package sg.zentanix.sgnotify.fragment

import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.sgnotify.R

class MenuItemSelectionListener(private val fragment: InboxSearchFragment): Function1<MenuItem, Unit> {
    override fun invoke(item: MenuItem) {
        when (item.menuItemId) {
            R.id.mark_as_read -> {
                val currentSelectedMessages = fragment.getSelectionList()
                // The selection map's keys are used directly as the message ids.
                val messageIds = currentSelectedMessages.keys.toList()
                fragment.getViewModel().markMessagesRead(messageIds, "Inbox Summary")
                fragment.clearSelection()
                fragment.logSearchEvent("mark_multiple_read")
            }
            R.id.delete -> {
                // Exactly one message gets a body-only dialog. Any other count, zero included,
                // gets the title and a plural body with that count.
                val selectionCount = fragment.getSelectionCount()
                val title: String?
                val desc: String
                val posButTxt: String
                val negButTxt = fragment.getString(R.string.inbox_cancel)
                if (selectionCount == 1) {
                    title = null
                    desc = fragment.getString(R.string.inbox_delete_single_content)
                    posButTxt = fragment.getString(R.string.inbox_delete_forever)
                } else {
                    title = fragment.getString(R.string.inbox_delete_multiple_title)
                    // With 3 selected, the count both picks the plural form and fills it, so the
                    // body names 3 messages.
                    desc = fragment.requireContext().resources.getQuantityString(
                        R.plurals.inbox_delete_multiple_messages, selectionCount, selectionCount)
                    posButTxt = fragment.getString(R.string.inbox_delete)
                }
                fragment.showErrorDialog(title, desc, posButTxt, negButTxt, tag = "DIALOG_TAG_DELETE_MULTIPLE_MESSAGES")
                fragment.logSearchEvent("mark_multiple_DELETE")
            }
        }
    }
}
