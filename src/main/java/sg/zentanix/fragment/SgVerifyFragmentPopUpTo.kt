/*
 * Sets popUpTo to inclusive, so the target destination is also removed from the back stack.
 */
package sg.zentanix.fragment

import androidx.navigation.PopUpToBuilder

object SgVerifyFragmentPopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = true
    }
}
