/*
 * Marks popUpTo as inclusive, so the target destination is popped too.
 */
package sg.zentanix.fragment

import androidx.navigation.PopUpToBuilder


internal object GoToDashboardPopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
