/*
 * Decides what happens after a full PIN is entered, based on the view the handler was built for.
 * On the create view, the view model validates the entry. A pass clears the entered digits and
 * switches to the confirm view; a failure sets the error flag and message. On the confirm view,
 * the entry must match the PIN the view model already holds before it is submitted. Every failure
 * path shows the key pad again so the user can retry.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import sg.zentanix.core.ui.components.screens.PinScreenErrorState
import o.AppResources

// Handles a completed PIN entry on the create or confirm view.
internal class CreatePinDigitsHandler(
    private val createPinUiState: ObCreatePinFragment.CreatePinUiStates,
    private val fragment: ObCreatePinFragment,
    private val showPinKeyPad: MutableState<Boolean>,
    private val digits: SnapshotStateList<String>,
    private val keyIndex: MutableIntState,
    private val errorState: PinScreenErrorState,
    private val currentViewIndex: MutableState<ObCreatePinFragment.CreatePinUiStates>,
) : Function1<String, Unit> {

    override fun invoke(digitsEntered: String) {
        when (createPinUiState) {
            ObCreatePinFragment.CreatePinUiStates.CREATE_PIN_ENTRY_VIEW -> {
                // The pair holds an optional error message and whether the PIN passed validation.
                val pair: Pair<String?, Boolean> = fragment.viewModel.validatePin(digitsEntered)
                val errorMessage = pair.component1()
                if (pair.component2()) {
                    showPinKeyPad.value = true
                    fragment.clearPinUi(digits, keyIndex)
                    currentViewIndex.value = ObCreatePinFragment.CreatePinUiStates.CONFIRM_PIN_ENTRY_VIEW
                } else {
                    errorState.isError.value = true
                    val text = errorState.text
                    var str = errorMessage
                    // Falls back to the generic PIN error text when validation returns a null or
                    // blank message.
                    if (str == null || str.isBlank()) {
                        str = fragment.getString(AppResources.string.pin_error_message)
                    }
                    text.value = str
                    showPinKeyPad.value = true
                }
            }

            ObCreatePinFragment.CreatePinUiStates.CONFIRM_PIN_ENTRY_VIEW -> {
                val enteredPin: CharSequence? = fragment.viewModel.getEnteredPin()
                // A null or blank stored PIN counts as a mismatch, so the confirm step cannot
                // submit without an earlier create step.
                if (!(enteredPin == null || enteredPin.isBlank()) &&
                    fragment.viewModel.getEnteredPin() == digitsEntered
                ) {
                    fragment.viewModel.submitPin(digitsEntered)
                } else {
                    errorState.isError.value = true
                    errorState.text.value = fragment.getString(AppResources.string.pin_error_message)
                    showPinKeyPad.value = true
                }
            }
        }
    }
}
