/*
 * Opens profile settings by resolving an eservice item for the current context and dispatching it
 * as a navigation event through the fragment's nav controller, then logs a profile-settings tap.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import o.AnalyticsTracker
import o.BrowserLaunchRouter
import common.NavigationDispatcher
import common.NavigationEvent

internal class ProfileSettingsAction(
    private val fragment: SettingsFragment,
) : Function0<Unit> {
    override fun invoke() {
        val navController = NavHostFragment.findNavController(fragment)
        // requireContext throws if the fragment is not attached, so this must run while it is.
        val eservice = BrowserLaunchRouter.eserviceFor(fragment.requireContext())

        NavigationDispatcher.dispatch(navController, NavigationEvent.EserviceEvent(eserviceItem = eservice))
        AnalyticsTracker.logEvent(fragment.analytics, "misc", "event", "tap_profile_settings")
    }
}
