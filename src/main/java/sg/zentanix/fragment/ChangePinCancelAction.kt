/*
 * Clears the visible PIN error when the user cancels it, taking a different route depending on the
 * current step of the change-PIN flow.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import sg.zentanix.core.ui.components.screens.PinScreenErrorState

internal class ChangePinCancelAction(
    private val fragment: ChangePinFragment,
    private val errorState: PinScreenErrorState,
    private val currentViewIndex: MutableState<ChangePinFragment.ChangePinUiStates>
) : () -> Unit {
    override fun invoke() {
        // On the current-PIN step the view model clears the error; every other step resets the
        // local flag and text directly.
        if (currentViewIndex.value is ChangePinFragment.ChangePinUiStates.CURRENT_PIN_VIEW) {
            fragment.viewModel.clearCurrentPinError()
        } else {
            errorState.isError.value = false
            errorState.text.value = ""
        }
    }
}
