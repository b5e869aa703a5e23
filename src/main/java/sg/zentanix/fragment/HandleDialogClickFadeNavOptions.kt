/*
 * Pops the back stack up to and including the finish pop-up destination, the same target that
 * FinishFragmentNavOptions uses.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder
import o.AppResources

internal object HandleDialogClickFadeNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(AppResources.NavIds.finishPopUpDestination) { inclusive = true }
    }
}
