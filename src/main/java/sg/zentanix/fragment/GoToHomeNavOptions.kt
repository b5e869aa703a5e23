/*
 * Navigation options that pop the back stack up to the home destination, with GoToHomePopUpTo
 * making the pop inclusive.
 */
package sg.zentanix.fragment

import androidx.navigation.NavOptionsBuilder
import o.AppResources

object GoToHomeNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(it: NavOptionsBuilder) {
        it.popUpTo(AppResources.NavIds.HOME, GoToHomePopUpTo)
    }
}
