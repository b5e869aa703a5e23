/*
 * Performs the same three steps as ResetPinKeyPadAndRestartVerification, in the same order: hide
 * the keypad, stop shake detection, restart verification.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState

internal class ResetPinKeyPadAndRestartVerificationAlt(
    private val showPinKeyPad: MutableState<Boolean>,
    private val fragment: AuthenticationPinFragment,
) : () -> Unit {
    override fun invoke() {
        showPinKeyPad.value = false
        fragment.viewModel.stopShakeDetection()
        fragment.viewModel.restartVerification()
    }
}
