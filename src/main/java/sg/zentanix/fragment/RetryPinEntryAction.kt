package sg.zentanix.fragment

import androidx.compose.runtime.MutableState

class RetryPinEntryAction(
    private val elapsed: Long,
    private val fragment: AuthenticationPinFragment,
    private val showPinKeyPad: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Nothing to do while the elapsed time is still within the lockout duration
        if (elapsed < fragment.viewModel.lockoutDuration()) {
            return
        }

        // Drops the last digit, then reopens the keypad so the user can enter again.
        fragment.viewModel.removeLastDigit()

        showPinKeyPad.value = true
    }

}
