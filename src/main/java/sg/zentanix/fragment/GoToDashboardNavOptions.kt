/*
 * Builds dashboard navigation options that pop the back stack up to
 * AppResources.NavIds.popUpToDestination. GoToDashboardPopUpTo also removes that destination
 * itself.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder
import o.AppResources

internal object GoToDashboardNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(buildUponLeftInRightOutNavOptions: NavOptionsBuilder) {
        buildUponLeftInRightOutNavOptions.popUpTo(AppResources.NavIds.popUpToDestination, GoToDashboardPopUpTo)
    }
}
