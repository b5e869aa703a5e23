/*
 * Navigation options that pop back to a fixed destination while keeping it, and reuse a matching
 * top entry instead of stacking another.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder
import o.AppResources

internal object PopUpToOptionsAction : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(
            AppResources.NavIds.popUpDestination,
            PopUpToNotInclusive
        )

        options.launchSingleTop = true
    }
}
