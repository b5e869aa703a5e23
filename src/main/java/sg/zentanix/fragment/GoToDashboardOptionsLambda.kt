/*
 * Navigation options that pop the back stack up to and including popUpDestination, so Back cannot
 * return to the screens that were removed.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder

@Suppress("KotlinFunctionalInterfaceNotAllowed")
private object GoToDashboardOptionsLambda : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(
            R.id.popUpDestination,
            GoToDashboardPopUpToLambda
        )
    }
}
