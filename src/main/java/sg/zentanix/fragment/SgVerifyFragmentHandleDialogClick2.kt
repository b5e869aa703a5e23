package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder
import o.AppResources

/**
 * Pops the back stack to the home destination, the same as SgVerifyFragmentHandleDialogClick1.
 */
object SgVerifyFragmentHandleDialogClick2 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(AppResources.NavIds.homeDestination) {}
    }
}
