package sg.zentanix.fragment

import o.AppResources
import o.HV

/**
 * Nav options that pop up to popUpToDestination, set up by GoBackDashboardPopUpTo.
 */
object GoBackDashboardNavOptions : (HV) -> Unit {
    override fun invoke(invoke: HV) {
        invoke.run {
            a(AppResources.NavIds.popUpToDestination, GoBackDashboardPopUpTo)
        }
    }
}
