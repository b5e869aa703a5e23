/*
 * Opens help from settings. When started from the tutorial, it dispatches a navigation event to
 * the contact-us screen; otherwise it navigates to the issue-topic screen with a slide transition.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import o.AnalyticsTracker
import o.AppResources
import common.DialogFactory
import common.navigateSafely
import common.NavigationDispatcher
import common.NavigationEvent

internal class HelpdeskAction(
    private val fromTutorial: Boolean,
    private val fragment: SettingsFragment,
) : Function0<Unit> {
    override fun invoke() {
        // fromTutorial is fixed at construction, so each instance always takes the same branch.
        if (fromTutorial) {
            val navController = NavHostFragment.findNavController(fragment)
            val args = ContactUsFragmentArgs(1)

            NavigationDispatcher.dispatch(navController, NavigationEvent.NavigateTo(args = args))
        } else {
            navigateSafely(
                NavHostFragment.findNavController(fragment),
                SettingsFragmentDirections.actionSettingsFragmentToIssueTopicFragment(),
                AppResources.NavIds.ISSUE_TOPIC,
                DialogFactory.slideNavOptions(),
            )
        }
        // Runs after either branch, so the helpdesk event is logged whatever fromTutorial is.
        AnalyticsTracker.logEvent(fragment.analytics, "user_feedback", "action", "helpdesk_setting")
    }
}
