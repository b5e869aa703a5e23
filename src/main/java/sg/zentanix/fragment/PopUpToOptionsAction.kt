package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder

/**
 * Stateless; one instance is reused for every edit-favourites navigation.
 */
internal object PopUpToOptionsAction : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(
            R.id.popUpDestination,
            PopUpToNotInclusive
        )

        options.launchSingleTop = true
    }
}
