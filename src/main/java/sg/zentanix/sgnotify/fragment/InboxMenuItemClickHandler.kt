package sg.zentanix.sgnotify.fragment

import common.NavControllerFinder
import common.NavHostHelper
import common.NavigationOptions
import sg.zentanix.core.ui.components.MenuItem
import sg.zentanix.sgnotify.R

// Routes each menu item click to the appropriate fragment action (track action,
// select mode, mark-all-read, notification settings, delete all, search navigate,
// or refresh).
internal class InboxMenuItemClickHandler(
    private val fragment: InboxFragment,
) : (MenuItem) -> Unit {
    override fun invoke(menuItem: MenuItem) {
        when (menuItem.menuItemId) {
            // Only calls trackAction here; nothing else happens for this item.
            R.id.inbox_menu -> fragment.trackAction("tap_action_button")
            R.id.select_messages -> {
                fragment.selectionModeState?.value = true
                fragment.trackAction("action_select_messages")
            }
            R.id.mark_all_read -> {
                // Limited to the current search query, which may be null.
                fragment.viewModel.markAllMessagesReadByCategory(fragment.searchQuery.value)
                fragment.trackAction("action_mark_all_as_read")
            }
            R.id.notification_settings -> {
                // Tracked before navigating, whereas search is tracked after.
                fragment.trackAction("pn_settings_entry_inbox")
                val directions = InboxFragmentDirections.actionToNotificationSettings()
                NavControllerFinder.navigateSafely(
                    NavHostHelper.findNavController(fragment),
                    directions,
                    R.id.inboxSettingsScreen,
                    NavigationOptions.create(),
                )
            }
            R.id.delete_all -> {
                fragment.showDeleteDialog(
                    title = null,
                    message = fragment.getString(R.string.inbox_delete_all_message),
                    positiveBtnText = fragment.getString(R.string.inbox_delete_all),
                    negativeBtnText = fragment.getString(R.string.cancel),
                    dialogTag = "DIALOG_TAG_DELETE_ALL_MESSAGE",
                    positiveBtnStyleResId = 1,
                )
                fragment.trackAction("action_delete_all_messages")
            }
            R.id.inbox_search -> {
                // With no nav controller, nothing navigates, but view_search is still tracked
                // below.
                NavControllerFinder.findNavControllerOrNull(fragment)?.let { navController ->
                    NavControllerFinder.navigateSafely(
                        navController,
                        InboxFragmentDirections.actionToInboxSearch(),
                        2131362352,
                        NavigationOptions.create(),
                    )
                }
                fragment.trackAction("view_search")
            }
            R.id.inbox_refresh -> {
                // Forces pending actions through, then refreshes the list; a null lazyItems skips
                // the refresh.
                fragment.viewModel.processPendingActions(forceFetch = true)
                fragment.lazyItems?.refresh()
            }
            else -> Unit
        }
    }
}
