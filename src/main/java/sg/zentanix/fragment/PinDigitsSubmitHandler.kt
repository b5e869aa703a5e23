/*
 * Passes each entered PIN digit string unchanged to the fragment's view model.
 */
package sg.zentanix.fragment

internal class PinDigitsSubmitHandler(
    private val fragment: AuthenticationPinFragment,
) : (String) -> Unit {
    override fun invoke(digits: String) {
        fragment.viewModel.submitPinDigits(digits)
    }
}
