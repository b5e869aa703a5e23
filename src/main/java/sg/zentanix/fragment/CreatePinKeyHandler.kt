/*
 * Hides the PIN key pad when the hide-keyboard key is pressed; backspace and every other key are
 * ignored here.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState

internal class CreatePinKeyHandler(
    private val showPinKeyPad: MutableState<Boolean>,
) : Function1<String, Unit> {

    override fun invoke(key: String) {
        if (key != "KEY_BACKSPACE") {
            if (key == "KEY_HIDE_KEYBOARD") {
                showPinKeyPad.value = false
            }
        }
    }
}
