/*
 * Callback that asks the fragment's view model to retry shake detection.
 */
package sg.zentanix.fragment

internal class RetryShakeDetectionAction(
    private val fragment: AuthenticationPinFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.retryShakeDetection()
    }
}
