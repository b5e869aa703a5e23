/*
 * Supplies the navigation action from the inbox message list to notification settings. The action
 * carries no arguments, and the class cannot be instantiated.
 */
package sg.zentanix.sgnotify.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import sg.zentanix.sgnotify.R

class InboxMessageListFragmentDirections private constructor() {

    companion object {
        fun toNotificationSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_inboxMessageListFragment_to_notificationSettingsFragment)
    }
}
