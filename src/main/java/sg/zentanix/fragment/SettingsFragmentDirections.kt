/*
 * Builds the navigation actions that leave the settings screen, with one factory function per
 * destination. Each returns an `ActionOnlyNavDirections` that holds only an action id from
 * `NavIds`, so no arguments travel with the navigation. The private constructor leaves the
 * companion functions as the only way to use the class.
 */
package sg.zentanix.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import o.AppResources.NavIds

class SettingsFragmentDirections private constructor() {
    companion object {
        /**
         * The action id must be defined on the receiving NavController's current destination, or
         * `navigate` throws instead of moving to the about-us screen.
         */
        fun actionSettingsFragmentToAboutUsFragment(): NavDirections =
            ActionOnlyNavDirections(NavIds.action_settingsFragment_to_aboutUsFragment)

        fun actionSettingsFragmentToChangePinFragment(): NavDirections =
            ActionOnlyNavDirections(NavIds.action_settingsFragment_to_changePinFragment)

        fun actionSettingsFragmentToTransactionHistoryFragment(): NavDirections =
            ActionOnlyNavDirections(
                NavIds.action_settingsFragment_to_transactionHistoryFragment,
            )

        fun actionSettingsFragmentToNDIDigitalIdentityDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(
                NavIds.action_settingsFragment_to_NDIDigitalIdentityDetailsFragment,
            )

        fun actionSettingsFragmentToLogOutExplainerFragment(): NavDirections =
            ActionOnlyNavDirections(
                NavIds.action_settingsFragment_to_logOutExplainerFragment,
            )

        fun actionSettingsFragmentToIssueTopicFragment(): NavDirections =
            ActionOnlyNavDirections(
                NavIds.action_settingsFragment_to_issueTopicFragment,
            )

        fun actionSettingsFragmentToNotificationSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(
                NavIds.action_settingsFragment_to_notificationSettingsFragment,
            )
    }
}
