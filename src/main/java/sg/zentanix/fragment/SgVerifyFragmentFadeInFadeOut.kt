/*
 * Navigation options that pop the back stack up to the SgVerify destination, with the inclusive
 * setting applied by SgVerifyFragmentPopUpTo.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder
import o.AppResources

object SgVerifyFragmentFadeInFadeOut : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(AppResources.NavIds.sgVerifyDestination, SgVerifyFragmentPopUpTo)
    }
}
