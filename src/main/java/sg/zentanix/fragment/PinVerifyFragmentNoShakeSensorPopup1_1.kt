/*
 * Maps a popup click to an action: a positive click runs proceedAnyway, a negative click runs
 * cancel, and any other click type does nothing.
 */
package sg.zentanix.fragment

import sg.zentanix.core.ui.components.PopUpClickType

internal class PinVerifyFragmentNoShakeSensorPopup1_1(
    private val proceedAnyway: () -> Unit,
    private val cancel: () -> Unit,
) : (PopUpClickType) -> Unit {
    override fun invoke(popUpClickType: PopUpClickType) {
        when (popUpClickType) {
            is PopUpClickType.POSITIVE -> proceedAnyway()
            is PopUpClickType.NEGATIVE -> cancel()
            else -> Unit
        }
    }
}
