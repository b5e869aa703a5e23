package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder
import common.AppResources

/**
 * Nav options that pop up to popUpToDestination, set up by GoBackDashboardPopUpTo.
 */
object GoBackDashboardNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(invoke: NavOptionsBuilder) {
        invoke.run {
            a(AppResources.NavIds.popUpToDestination, GoBackDashboardPopUpTo)
        }
    }
}
