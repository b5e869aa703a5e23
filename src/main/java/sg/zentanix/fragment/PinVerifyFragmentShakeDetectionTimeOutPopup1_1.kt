/*
 * Handles the shake timeout popup: a positive click runs retry, a negative click runs
 * unableToShake, and any other click type is ignored.
 */
package sg.zentanix.fragment

import sg.zentanix.core.ui.components.PopUpClickType

internal class PinVerifyFragmentShakeDetectionTimeOutPopup1_1(
    private val retry: () -> Unit,
    private val unableToShake: () -> Unit,
) : (PopUpClickType) -> Unit {
    override fun invoke(popUpClickType: PopUpClickType) {
        when (popUpClickType) {
            is PopUpClickType.POSITIVE -> retry()
            is PopUpClickType.NEGATIVE -> unableToShake()
            else -> Unit
        }
    }
}
