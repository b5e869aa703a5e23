package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder
import o.AppResources

/**
 * Navigation options for leaving the shortcut screen: pops the back stack up to
 * and including the e-service destination.
 */
internal object EServiceShortcutScreenNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        // This id sets the entry the back stack stops at, as described above.
        navOptions.popUpTo(AppResources.NavIds.eServiceDestination) { inclusive = true }
    }
}
