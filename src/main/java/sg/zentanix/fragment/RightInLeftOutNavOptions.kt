/*
 * Navigation-options lambda that pops up to and including
 * AppResources.NavIds.rightInLeftOutPopUpId and launches the target single-top, so no duplicate
 * stacks on top.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder
import o.AppResources

object RightInLeftOutNavOptions : ((NavOptionsBuilder) -> Unit) {

    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(AppResources.NavIds.rightInLeftOutPopUpId) { inclusive = true }
        navOptionsBuilder.launchSingleTop = true
    }
}
