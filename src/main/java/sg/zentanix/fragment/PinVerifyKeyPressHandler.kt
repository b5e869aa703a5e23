/*
 * Maps the keypad's special keys: KEY_BACKSPACE reruns the view model's PIN check,
 * KEY_HIDE_KEYBOARD hides the keypad, and every other key is ignored.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState

class PinVerifyKeyPressHandler(
    private val fragment: PinVerifyFragment,
    private val showPinKeyPad: MutableState<Boolean>
) : Function1<String, Unit> {
    override fun invoke(key: String) {
        when (key) {
            "KEY_BACKSPACE" -> fragment.viewModel.runPinCheck()
            "KEY_HIDE_KEYBOARD" -> showPinKeyPad.value = false
        }
    }
}
