/*
 * Hides the keypad whenever it is called and ignores its string argument.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState

internal class ChangePinHideKeyPad(
    private val showPinKeyPad: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        showPinKeyPad.value = false
    }
}
