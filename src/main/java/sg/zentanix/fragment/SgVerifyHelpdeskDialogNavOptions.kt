package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder
import o.AppResources

/**
 * Pops the back stack to the home destination, the same as SgVerifyUnusableDialogNavOptions.
 */
object SgVerifyHelpdeskDialogNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(AppResources.NavIds.homeDestination) {}
    }
}
