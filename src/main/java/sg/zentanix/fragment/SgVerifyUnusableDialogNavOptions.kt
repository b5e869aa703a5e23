/*
 * Navigation options that pop back to the home destination. Home itself is kept, because inclusive
 * is left at its default of false.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder
import o.AppResources

object SgVerifyUnusableDialogNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(AppResources.NavIds.homeDestination) {}
    }
}
