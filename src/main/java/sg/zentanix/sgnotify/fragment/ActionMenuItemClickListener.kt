/*
 * Maps a tapped action-menu item to work on the search fragment, and each recognised id logs its
 * own search event. Select turns the fragment's selection mode on, and mark-all-read sends the ids
 * of the loaded messages to the view model. Delete-all only opens a confirmation dialog, and the
 * popup handler matches that dialog's tag before anything is deleted. Unknown ids do nothing.
 */
package sg.zentanix.sgnotify.fragment

import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.sgnotify.R

class ActionMenuItemClickListener(private val fragment: InboxSearchFragment): Function1<MenuItem, Unit> {
    override fun invoke(item: MenuItem) {
        when (item.menuItemId) {
            R.id.inbox_menu -> {
                fragment.logSearchEvent("tap_action_button")
            }
            R.id.select_messages -> {
                fragment.getSelectionMode()?.value = true
                fragment.logSearchEvent("action_select_messages")
            }
            R.id.mark_all_read -> {
                fragment.getLazyMessageItems()?.messages?.let {
                    val model = fragment.getViewModel()
                    val messages = it.value
                    if (messages != null) {
                        // Null entries in the loaded list are skipped, so only real ids reach the
                        // view model.
                        val messageIds = messages.mapNotNull { it?.id }
                        model.markMessagesRead(messageIds, "Inbox Summary")
                    }
                }
                fragment.logSearchEvent("action_mark_all_as_read")
            }
            R.id.delete_all -> {
                // No title is passed, so the dialog shows only the body and the two buttons.
                val title = null
                val desc = fragment.getString(R.string.inbox_delete_all_message)
                val posButTxt = fragment.getString(R.string.inbox_delete_all)
                val negButTxt = fragment.getString(R.string.inbox_cancel)
                fragment.showErrorDialog(
                    title, desc, posButTxt, negButTxt, "DIALOG_TAG_DELETE_ALL_MESSAGE"
                )
                fragment.logSearchEvent("action_delete_all_messages")
            }
        }
    }
}
