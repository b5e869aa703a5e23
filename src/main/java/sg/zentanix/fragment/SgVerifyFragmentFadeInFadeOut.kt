package sg.zentanix.fragment

import o.AppResources
import androidx.navigation.NavOptionsBuilder

object SgVerifyFragmentFadeInFadeOut : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // Pops up to and including the verify destination, so it leaves the back stack.
        navOptionsBuilder.popUpTo(destinationId = AppResources.NavIds.sgVerifyDestination, SgVerifyFragmentPopUpTo)
    }
}
