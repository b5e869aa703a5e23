/*
 * Sets inclusive so the popUpTo target is removed along with every entry above it.
 */
package sg.zentanix.fragment

import androidx.navigation.PopUpToBuilder


object GoToHomePopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(it: PopUpToBuilder) {
        it.inclusive = true
    }
}
