/*
 * Reruns the view model's PIN check when the user asks to retry.
 */
package sg.zentanix.fragment

class PinVerifyRetryAction(private val fragment: PinVerifyFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.runPinCheck()
    }
}
