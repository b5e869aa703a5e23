/*
 * Opens the portal security preferences e-service from the fragment and logs an analytics tap
 * event. It builds right-in/left-out navigation options that pop the back stack, then dispatches
 * an e-service navigation event that carries the fragment's app-link flag.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.fragment.NavHostFragment
import o.AnalyticsTracker
import o.BrowserLaunchRouter
import common.DialogFactory
import common.findNavControllerOrNull
import common.NavigationDispatcher
import common.NavigationEvent

internal class SecurityPreferencesAction(
    private val fragment: AuthenticationVerifyFragment,
) : () -> Unit {
    override fun invoke() {
        val navController = NavHostFragment.findNavController(fragment)
        val navOptions = DialogFactory.buildUponRightInLeftOutNavOptions {
            val currentNavController = findNavControllerOrNull(fragment)
            // A missing controller or back stack entry gives null, which selects the default
            // pop-up destination.
            val currentDestination = currentNavController?.currentBackStackEntry?.destination
            // Pop to a different destination when coming from the alternate origin screen
            val popToId = if (currentDestination?.id == R.id.alternateOriginDestination) {
                R.id.alternatePopUpDestination
            } else {
                R.id.defaultPopUpDestination
            }
            // Inclusive, so the chosen destination itself is removed as well.
            popUpTo(popToId) { inclusive = true }
        }
        val eserviceItem = BrowserLaunchRouter.getEserviceItem(fragment.requireContext())
        NavigationDispatcher.dispatch(navController, NavigationEvent.EserviceEvent(navOptions, eserviceItem, fragment.isAppLink(), EServiceRedirectType.PortalSecurityPref))
        AnalyticsTracker.logEvent(fragment.analytics, "misc", "event", "tap_security_preferences_on_blocked")
    }
}
