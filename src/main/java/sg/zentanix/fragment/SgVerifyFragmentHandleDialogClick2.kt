package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder

/**
 * Pops the back stack to the home destination, the same as SgVerifyFragmentHandleDialogClick1.
 */
object SgVerifyFragmentHandleDialogClick2 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(R.id.homeDestination) {}
    }
}
