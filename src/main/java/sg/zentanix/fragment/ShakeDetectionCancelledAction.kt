/*
 * Handles the user cancelling shake detection. It stops detection, hides the keypad and logs a
 * user_feedback event with action shake_device_canceled, then runs the fragment's back handling
 * last.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState

import o.AnalyticsTracker

internal class ShakeDetectionCancelledAction(
    private val fragment: AuthenticationPinFragment,
    private val showPinKeyPad: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.stopShakeDetection()
        showPinKeyPad.value = false
        AnalyticsTracker.logEvent(
            fragment.analytics,
            "user_feedback",
            "action",
            "shake_device_canceled",
        )
        fragment.backPressed()
    }
}
