/*
 * Dispatches on the clicked item's id; most branches pair an action with a trackEvent call, but
 * refresh tracks nothing and unmatched ids are ignored.
 */
package sg.zentanix.sgnotify.fragment

import androidx.navigation.fragment.NavHostFragment
import common.DialogFactory as NavigationOptions
import common.findNavControllerOrNull
import common.navigateSafely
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
            R.id.inbox_menu -> fragment.trackEvent("tap_action_button")
            R.id.select_messages -> {
                // If selectionMode is null, nothing is toggled but the event is still tracked.
                fragment.selectionMode?.value = true
                fragment.trackEvent("action_select_messages")
            }
            R.id.mark_all_read -> {
                // Marks messages read only in the currently selected filter's category.
                fragment.viewModel.markAllMessagesReadByCategory(fragment.selectedFilter.value)
                fragment.trackEvent("action_mark_all_as_read")
            }
            R.id.notification_settings -> {
                fragment.trackEvent("pn_settings_entry_inbox")
                val directions = InboxFragmentDirections.actionToNotificationSettings()
                // Uses findNavController directly, unlike the search branch, which looks up a
                // nullable controller and skips navigation when none is found.
                navigateSafely(
                    NavHostFragment.findNavController(fragment),
                    directions,
                    R.id.inboxSettingsScreen,
                    NavigationOptions.defaultNavOptions(),
                )
            }
            R.id.delete_all -> {
                // This only asks for confirmation; the dialog tag must match the one
                // InboxPopUpClickHandler checks, where the positive button deletes all messages in
                // the selected category.
                fragment.showErrorDialog(
                    title = null,
                    message = fragment.getString(R.string.inbox_delete_all_message),
                    positiveButtonText = fragment.getString(R.string.inbox_delete_all),
                    negativeButtonText = fragment.getString(R.string.cancel),
                    dialogTag = "DIALOG_TAG_DELETE_ALL_MESSAGE",
                )
                fragment.trackEvent("action_delete_all_messages")
            }
            R.id.inbox_search -> {
                findNavControllerOrNull(fragment)?.let { navController ->
                    navigateSafely(
                        navController,
                        InboxFragmentDirections.actionToSearch(),
                        2131362352,
                        NavigationOptions.defaultNavOptions(),
                    )
                }
                // Tracked even when no nav controller was found and navigation was skipped.
                fragment.trackEvent("view_search")
            }
            R.id.inbox_refresh -> {
                // Pending actions are processed first; if lazyMessageItems is null, no reload
                // follows.
                fragment.viewModel.processPendingActions(fromTopicList = true)
                fragment.lazyMessageItems?.refresh()
            }
            else -> Unit
        }
    }
}
