/*
 * Callback that tells the fragment's view model the user is unable to shake the device.
 */
package sg.zentanix.fragment

internal class UnableToShakeAction(
    private val fragment: AuthenticationPinFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onUnableToShake()
    }
}
