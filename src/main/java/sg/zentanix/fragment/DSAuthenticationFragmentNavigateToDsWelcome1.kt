package sg.zentanix.fragment

import o.AppResources
import o.HV

internal object DSAuthenticationFragmentNavigateToDsWelcome1 : (HV) -> Unit {

    override fun invoke(navOptionsBuilder: HV) {
        // Pops up to AppResources.NavIds.popUpToDestination, with
        // DSAuthenticationFragmentNavigateToDsWelcome11 as the nested options block.
        navOptionsBuilder.a(AppResources.NavIds.popUpToDestination, DSAuthenticationFragmentNavigateToDsWelcome11)
    }
}
