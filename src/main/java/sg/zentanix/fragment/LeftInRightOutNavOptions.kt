/*
 * Navigation-options lambda that pops the back stack up to and including
 * AppResources.NavIds.leftInRightOutPopUpId.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder
import o.AppResources

object LeftInRightOutNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(AppResources.NavIds.leftInRightOutPopUpId) { inclusive = true }
    }
}
