package sg.zentanix.fragment

import o.AppResources
import androidx.navigation.NavOptionsBuilder

/**
 * Pops the back stack to the home destination, the same as SgVerifyFragmentHandleDialogClick1.
 */
object SgVerifyFragmentHandleDialogClick2 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(destinationId = AppResources.NavIds.homeDestination)
    }
}
