/*
 * Routes inbox toolbar menu choices to fragment actions: marking the selected or all messages
 * read, starting selection mode, or asking to confirm a delete. The static handler reaches the
 * fragment's view model, selection tracker, action mode and host through InboxFragment's static
 * accessors. Both delete items only open a confirm dialog, and its tag tells the two apart.
 */
package sg.zentanix.sgnotify.fragment

import android.view.MenuItem
import auth.LambdaBase
import auth.Producer
import sg.zentanix.sgnotify.R

// Lazily supplies the click handler for the inbox toolbar menu.
internal class InboxFragmentMenuItemClickListener(private val inboxFragment: InboxFragment) : LambdaBase(0), Producer {
    companion object {
        @JvmStatic
        fun onMenuItemClick(fragment: InboxFragment, item: MenuItem): Boolean {
            // Each of the five handled ids returns true so the click counts as consumed; any other
            // id returns false.
            return when (item.itemId) {
                R.id.mark_as_read -> {
                    val viewModel = InboxFragment.getViewModel(fragment)
                    // The selection tracker must already exist here, since the non-null assertion
                    // throws if it is null.
                    val selected = InboxFragment.getSelectionTracker(fragment)!!.selection.toList()
                    viewModel.markRead(selected, "Inbox Summary")
                    // Leave selection mode once the messages are marked
                    InboxFragment.getActionMode(fragment)?.finish()
                    true
                }
                R.id.mark_all_read -> {
                    InboxFragment.getViewModel(fragment).markAllRead(null)
                    true
                }
                R.id.select_messages -> {
                    InboxFragment.startSelectionMode(fragment)
                    true
                }
                R.id.delete -> {
                    val selectedCount = InboxFragment.getSelectedCount(fragment)
                    val title = fragment.getString(R.string.inbox_delete_title)
                    val host = InboxFragment.getHostActivity(fragment)
                    // selectedCount picks the plural form and also fills the number, so 3 selected
                    // gives the plural wording showing 3.
                    val message = host.resources.getQuantityString(R.plurals.inbox_delete_multiple_messages, selectedCount, selectedCount)
                    val confirm = fragment.getString(R.string.inbox_delete_forever)
                    InboxFragment.showConfirmDialog(fragment, title, message, confirm, fragment.getString(R.string.common_action_cancel), "DIALOG_TAG_DELETE_MULTIPLE_MESSAGES")
                    true
                }
                R.id.delete_all -> {
                    InboxFragment.showConfirmDialog(fragment, fragment.getString(R.string.inbox_delete_title), fragment.getString(R.string.inbox_delete_all_message), fragment.getString(R.string.inbox_delete_all), fragment.getString(R.string.common_action_cancel), "DIALOG_TAG_DELETE_ALL_MESSAGE")
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Each call builds a new MenuItemClickLambda bound to the held fragment.
     */
    override fun invoke(): Any {
        return MenuItemClickLambda(this.inboxFragment)
    }
}
