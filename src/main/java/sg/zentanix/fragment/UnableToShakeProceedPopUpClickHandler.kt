/*
 * Handles the unable-to-shake proceed pop-up. Only a positive click runs the okay callback;
 * negative clicks and any other click type do nothing.
 */
package sg.zentanix.fragment

import sg.zentanix.core.ui.components.PopUpClickType

internal class UnableToShakeProceedPopUpClickHandler(
    private val okay: () -> Unit,
) : (PopUpClickType) -> Unit {
    override fun invoke(popUpClickType: PopUpClickType) {
        when (popUpClickType) {
            is PopUpClickType.POSITIVE -> okay()

            else -> {
                // no-op
            }
        }
    }
}
