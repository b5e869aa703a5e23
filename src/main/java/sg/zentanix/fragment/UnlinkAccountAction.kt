/*
 * Starts account unlinking by dispatching an UnlinkAccount navigation event through the fragment's
 * nav controller, then logs an unlink analytics event.
 */
package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import o.AnalyticsTracker
import common.NavigationDispatcher
import common.NavigationEvent

internal class UnlinkAccountAction(
    private val fragment: SettingsFragment,
) : Function0<Unit> {
    override fun invoke() {
        val navController = NavHostFragment.findNavController(fragment)

        NavigationDispatcher.dispatch(navController, NavigationEvent.UnlinkAccount())
        AnalyticsTracker.logEvent(fragment.analytics, "cdi_feature", "cdi_feature", "unlink_account")
    }
}
