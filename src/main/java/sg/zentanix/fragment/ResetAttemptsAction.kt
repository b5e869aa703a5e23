/*
 * Callback that tells the PIN view model to reset its attempts.
 */
package sg.zentanix.fragment

class ResetAttemptsAction(private val fragment: AuthenticationPinFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.resetAttempts()
    }

}
