/*
 * Supplies a fresh MutableState starting at false, the keypad-hidden value that the reset actions
 * set it back to.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowPinKeyPadStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
