package sg.zentanix.fragment

import o.AppResources
import o.HV

internal object GoToDashboardNavOptions : (HV) -> Unit {
    override fun invoke(buildUponLeftInRightOutNavOptions: HV) {
        // Pairs popUpToDestination with GoToDashboardPopUpTo as its configuration block.
        buildUponLeftInRightOutNavOptions.a(AppResources.NavIds.popUpToDestination, GoToDashboardPopUpTo)
    }
}
