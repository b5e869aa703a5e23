/*
 * Builds navigation options that pop the back stack to home_pop_up_destination, removing that
 * destination too, through SignV2GoToHomePopUpTo.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder
import o.AppResources

internal object SignV2GoToHomeNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(AppResources.NavIds.home_pop_up_destination, SignV2GoToHomePopUpTo)
    }
}
