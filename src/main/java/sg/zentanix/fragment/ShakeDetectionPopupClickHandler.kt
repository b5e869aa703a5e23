/*
 * Routes clicks on the shake-detection pop-up. Only a negative click does anything, invoking the
 * cancellation callback; positive clicks and any other click type are ignored.
 */
package sg.zentanix.fragment

import sg.zentanix.core.ui.components.PopUpClickType

internal class ShakeDetectionPopupClickHandler(
    private val shakeDetectionCancelled: () -> Unit,
) : (PopUpClickType) -> Unit {
    override fun invoke(popUpClickType: PopUpClickType) {
        when (popUpClickType) {
            is PopUpClickType.POSITIVE -> {
                // no-op
            }
            is PopUpClickType.NEGATIVE -> shakeDetectionCancelled()

            else -> {
                // no-op
            }
        }
    }
}
