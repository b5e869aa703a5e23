/*
 * Makes the PIN keypad visible by setting its shared state to true.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState

class PinVerifyEnableKeypadAction(private val showPinKeyPad: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showPinKeyPad.value = true
    }
}
