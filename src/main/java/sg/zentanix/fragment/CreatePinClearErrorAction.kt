/*
 * Resets the PIN screen's error state by turning the error flag off and emptying its message text.
 */
package sg.zentanix.fragment

import sg.zentanix.core.ui.components.screens.PinScreenErrorState

internal class CreatePinClearErrorAction(
    private val errorState: PinScreenErrorState,
) : Function0<Unit> {

    override fun invoke() {
        errorState.isError.value = false
        errorState.text.value = ""
    }
}
