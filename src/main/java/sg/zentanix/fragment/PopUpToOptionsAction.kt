package sg.zentanix.fragment

import o.HV
import o.AppResources

/**
 * Stateless; one instance is reused for every edit-favourites navigation.
 */
internal object PopUpToOptionsAction : Function1<HV, Unit> {
    override fun invoke(options: HV) {
        options.a(
            AppResources.NavIds.popUpDestination,
            PopUpToNotInclusive
        )

        options.bq(
            true
        )
    }
}
