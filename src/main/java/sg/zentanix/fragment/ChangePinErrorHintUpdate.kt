/*
 * Resets the PIN prompt hint. It shows the keypad and clears the error flag. On the current-PIN
 * step it builds the hint text from the attempt count; on any other step it empties it.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import o.getPinErrorMessage
import sg.zentanix.core.ui.components.screens.PinScreenErrorState

internal class ChangePinErrorHintUpdate(
    private val showPinKeyPad: MutableState<Boolean>,
    private val errorState: PinScreenErrorState,
    private val fragment: ChangePinFragment,
    private val currentViewIndex: MutableState<ChangePinFragment.ChangePinUiStates>,
) : () -> Unit {
    override fun invoke() {
        showPinKeyPad.value = true
        errorState.isError.value = false
        errorState.text.value = if (currentViewIndex.value is ChangePinFragment.ChangePinUiStates.CURRENT_PIN_VIEW) {
            // orEmpty turns a null message into an empty hint.
            fragment.getPinErrorMessage(fragment.viewModel.pinAttemptCount(), errorState.isError.value).orEmpty()
        } else {
            ""
        }
    }
}
