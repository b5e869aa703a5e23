package sg.zentanix.fragment

class PinTimeoutAction(
    private val elapsed: Long,
    private val fragment: AuthenticationPinFragment
) : () -> Unit {

    override fun invoke() {
        // Nothing to do once the elapsed time has reached the lockout duration
        if (elapsed >= fragment.viewModel.lockoutDuration()) {
            return
        }

        // Unlike RetryPinEntryAction, this leaves the keypad visibility unchanged.
        fragment.viewModel.removeLastDigit()
    }

}
