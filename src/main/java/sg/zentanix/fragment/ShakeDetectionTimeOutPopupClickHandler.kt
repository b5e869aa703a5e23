/*
 * Routes clicks on the shake-detection time-out pop-up. A positive click calls retry, a negative
 * click calls unableToShake, and any other click type is ignored.
 */
package sg.zentanix.fragment

import sg.zentanix.core.ui.components.PopUpClickType

internal class ShakeDetectionTimeOutPopupClickHandler(
    private val retry: () -> Unit,
    private val unableToShake: () -> Unit,
) : (PopUpClickType) -> Unit {
    override fun invoke(popUpClickType: PopUpClickType) {
        when (popUpClickType) {
            is PopUpClickType.POSITIVE -> retry()

            is PopUpClickType.NEGATIVE -> unableToShake()

            else -> {
                // no-op
            }
        }
    }
}
