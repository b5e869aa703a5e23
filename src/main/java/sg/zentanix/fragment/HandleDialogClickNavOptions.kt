/*
 * Pops the back stack up to the dialog-click pop-up destination, inclusive, so that destination is
 * removed as well.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.navigation.NavOptionsBuilder
import o.AppResources

internal object HandleDialogClickNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(AppResources.NavIds.dialogClickPopUpDestination) { inclusive = true }
    }
}
