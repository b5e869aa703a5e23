package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder
import support.AppResources

/**
 * Stateless; one instance is reused for every edit-favourites navigation.
 */
internal object PopUpToOptionsAction : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(options: NavOptionsBuilder) {
        options.a(
            AppResources.NavIds.popUpDestination,
            PopUpToNotInclusive
        )

        options.bq(
            true
        )
    }
}
