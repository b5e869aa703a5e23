/*
 * Runs okay when the proceed popup's positive button is clicked; every other click type does
 * nothing.
 */
package sg.zentanix.fragment

import sg.zentanix.core.ui.components.PopUpClickType

internal class PinVerifyFragmentUnableToShakeProceedPopUp1_1(
    private val okay: () -> Unit,
) : (PopUpClickType) -> Unit {
    override fun invoke(popUpClickType: PopUpClickType) {
        when (popUpClickType) {
            is PopUpClickType.POSITIVE -> okay()
            else -> Unit
        }
    }
}
