/*
 * Shows the PIN keypad, then reruns the view model's PIN check, so the check runs with the keypad
 * already visible.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState

class PinVerifyShowKeypadCallback(
    private val showPinKeyPad: MutableState<Boolean>,
    private val fragment: PinVerifyFragment
) : Function0<Unit> {
    override fun invoke() {
        showPinKeyPad.value = true
        fragment.viewModel.runPinCheck()
    }
}
