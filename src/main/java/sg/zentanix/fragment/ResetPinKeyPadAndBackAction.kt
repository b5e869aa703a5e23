/*
 * Hides the PIN keypad first, so it is already hidden when the fragment's backPressed runs.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState

internal class ResetPinKeyPadAndBackAction(
    private val showPinKeyPad: MutableState<Boolean>,
    private val fragment: AuthenticationPinFragment,
) : () -> Unit {
    override fun invoke() {
        showPinKeyPad.value = false
        fragment.backPressed()
    }
}
