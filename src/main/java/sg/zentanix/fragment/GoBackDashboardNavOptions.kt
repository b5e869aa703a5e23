/*
 * Navigation-options setup that calls a on the builder with R.id.popUpToDestination and the shared
 * GoBackDashboardPopUpTo object.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder

object GoBackDashboardNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(invoke: NavOptionsBuilder) {
        invoke.run {
            a(R.id.popUpToDestination, GoBackDashboardPopUpTo)
        }
    }
}
