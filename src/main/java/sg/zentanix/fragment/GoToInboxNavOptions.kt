/*
 * Navigation options that pop the back stack up to the inbox navigation graph, with
 * GoToInboxPopUpTo making the pop inclusive so that entry goes too.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder
import o.AppResources

object GoToInboxNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(it: NavOptionsBuilder) {
        it.popUpTo(AppResources.NavIds.inbox_navigation, GoToInboxPopUpTo)
    }
}
