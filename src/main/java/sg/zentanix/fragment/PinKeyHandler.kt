/*
 * Routes keypad key strings from the PIN screen: backspace removes the last entered digit, and
 * hide-keyboard clears the shared keypad visibility flag.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState

class PinKeyHandler(
    private val fragment: AuthenticationPinFragment,
    private val showPinKeyPad: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(key: String) {
        when (key) {
            "KEY_BACKSPACE" -> fragment.viewModel.removeLastDigit()
            "KEY_HIDE_KEYBOARD" -> showPinKeyPad.value = false
            else -> {}
        }
    }

}
