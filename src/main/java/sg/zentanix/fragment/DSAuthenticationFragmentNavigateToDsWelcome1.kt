package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder

internal object DSAuthenticationFragmentNavigateToDsWelcome1 : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // Pops up to R.id.popUpToDestination, with
        // DSAuthenticationFragmentNavigateToDsWelcome11 as the nested options block.
        navOptionsBuilder.popUpTo(R.id.popUpToDestination, DSAuthenticationFragmentNavigateToDsWelcome11)
    }
}
