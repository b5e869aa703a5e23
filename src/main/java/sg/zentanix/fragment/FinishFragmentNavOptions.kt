/*
 * Pops the back stack up to the finish pop-up destination, inclusive, so that destination is
 * removed as well.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder
import o.AppResources

internal object FinishFragmentNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(AppResources.NavIds.finishPopUpDestination) { inclusive = true }
    }
}
