package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder
import o.AppResources

internal object DSAuthenticationFragmentNavigateToDsWelcome1 : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // Pops up to AppResources.NavIds.popUpToDestination, with
        // DSAuthenticationFragmentNavigateToDsWelcome11 as the nested options block.
        navOptionsBuilder.a(AppResources.NavIds.popUpToDestination, DSAuthenticationFragmentNavigateToDsWelcome11)
    }
}
