/*
 * Hides the PIN keypad, stops shake detection, then restarts verification, so detection is stopped
 * before the new verification run begins.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState

internal class ResetPinKeyPadAndRestartVerification(
    private val showPinKeyPad: MutableState<Boolean>,
    private val fragment: AuthenticationPinFragment,
) : () -> Unit {
    override fun invoke() {
        showPinKeyPad.value = false
        fragment.viewModel.stopShakeDetection()
        fragment.viewModel.restartVerification()
    }
}
