/*
 * Routes each finished PIN entry through the three-step change flow. The current PIN goes to the
 * view model for checking. A new PIN is validated against the current one and then stored. The
 * confirmation must match the stored new PIN before the view model makes the change. Failures
 * write into the shared errorState and keep the keypad shown, while success on the new-PIN step
 * clears the entry through fragment.clearPinUi and moves currentViewIndex to the confirm step.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import o.PinValidator
import sg.zentanix.core.ui.components.screens.PinScreenErrorState
import o.AppResources

/** Handles a completed PIN entry according to the current step of the change-PIN flow. */
internal class ChangePinDigitsEntered(
    private val fragment: ChangePinFragment,
    private val errorState: PinScreenErrorState,
    private val showPinKeyPad: MutableState<Boolean>,
    private val digits: SnapshotStateList<String>,
    private val keyIndex: MutableIntState,
    private val currentViewIndex: MutableState<ChangePinFragment.ChangePinUiStates>
) : (String) -> Unit {
    override fun invoke(digitsEntered: String) {
        when (currentViewIndex.value) {
            is ChangePinFragment.ChangePinUiStates.CURRENT_PIN_VIEW -> {
                fragment.viewModel.verifyCurrentPin(digitsEntered)
            }

            // Input on the notification drawer step is ignored.
            ChangePinFragment.ChangePinUiStates.NOTIFICATION_DRAWER_VIEW -> {
            }

            is ChangePinFragment.ChangePinUiStates.NEW_PIN_VIEW -> {
                // A blank entry, or a blank current PIN in the view model, shows the generic entry
                // error without running the validator.
                if (digitsEntered.isBlank() || fragment.viewModel.currentPin().isBlank()) {
                    errorState.isError.value = true
                    errorState.text.value = fragment.getString(AppResources.StringIds.pin_entry_error)
                } else {
                    val response = PinValidator.validateNewPin(
                        digitsEntered,
                        fragment.requireContext(),
                        fragment.viewModel.currentPin(),
                    )
                    // The validator returns a pair: the second value decides acceptance and the
                    // first is an optional message. A null or blank message, such as "", falls
                    // back to new_pin_invalid.
                    if (response.second) {
                        fragment.viewModel.setNewPin(digitsEntered)
                        showPinKeyPad.value = true
                        fragment.clearPinUi(digits, keyIndex)
                        currentViewIndex.value = ChangePinFragment.ChangePinUiStates.CONFIRM_NEW_PIN_VIEW(false)
                    } else {
                        showPinKeyPad.value = true
                        errorState.isError.value = true
                        errorState.text.value =
                            response.first.takeUnless { it.isNullOrBlank() } ?: fragment.getString(
                                AppResources.StringIds.new_pin_invalid
                            )
                    }
                }
            }

            is ChangePinFragment.ChangePinUiStates.CONFIRM_NEW_PIN_VIEW -> {
                val newPin = fragment.viewModel.newPin()
                // A blank stored new PIN always fails, and so does any difference, so entering
                // 1243 after choosing 1234 shows pin_mismatch.
                if (newPin.isBlank() || newPin != digitsEntered) {
                    showPinKeyPad.value = true
                    errorState.isError.value = true
                    errorState.text.value = fragment.getString(AppResources.StringIds.pin_mismatch)
                } else {
                    fragment.viewModel.changePin()
                }
            }
        }
    }
}
