package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder
import o.AppResources

internal object GoToDashboardNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(buildUponLeftInRightOutNavOptions: NavOptionsBuilder) {
        // Pairs popUpToDestination with GoToDashboardPopUpTo as its configuration block.
        buildUponLeftInRightOutNavOptions.a(AppResources.NavIds.popUpToDestination, GoToDashboardPopUpTo)
    }
}
