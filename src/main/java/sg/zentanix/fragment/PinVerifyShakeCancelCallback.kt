/*
 * When the shake prompt is cancelled, this reruns the PIN check, hides the keypad and records a
 * shake_device_canceled feedback event. Only after those steps does it go back through the
 * fragment.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import o.AnalyticsTracker

class PinVerifyShakeCancelCallback(
    private val fragment: PinVerifyFragment,
    private val showPinKeyPad: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.runPinCheck()
        showPinKeyPad.value = false
        AnalyticsTracker.track(
            fragment.analytics,
            "user_feedback",
            "action",
            "shake_device_canceled"
        ) // NON-NLS
        fragment.backPressed()
    }
}
