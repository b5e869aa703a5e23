package sg.zentanix.fragment

import o.AppResources
import common.NavOptionsBuilder

@Suppress("KotlinFunctionalInterfaceNotAllowed")
private object GoToDashboardOptionsLambda : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // Clears the back stack down to and including popUpDestination before navigating.
        navOptionsBuilder.popUpTo(
            AppResources.NavIds.popUpDestination,
            GoToDashboardPopUpToLambda
        )
    }
}
