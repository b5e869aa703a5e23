/*
 * Handles the shake-detection popup: a negative click runs shakeDetectionCancelled, while a
 * positive click or any other type is ignored.
 */
package sg.zentanix.fragment

import sg.zentanix.core.ui.components.PopUpClickType

internal class PinVerifyFragmentShakeDetectionPopup1_1(
    private val shakeDetectionCancelled: () -> Unit,
) : (PopUpClickType) -> Unit {
    override fun invoke(popUpClickType: PopUpClickType) {
        when (popUpClickType) {
            is PopUpClickType.POSITIVE -> Unit
            is PopUpClickType.NEGATIVE -> shakeDetectionCancelled()
            else -> Unit
        }
    }
}
