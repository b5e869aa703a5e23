/*
 * Forwards success, or the model's verified flag, through selector 0, so a false result never
 * clears a flag already set.
 */
package sg.zentanix.viewModel

internal class PinResultHandler(
    private val viewModel: AuthenticationPinFragmentViewModel,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        AuthenticationPinFragmentViewModel.dispatch(
            arrayOf<Any?>(viewModel, success || AuthenticationPinFragmentViewModel.isVerified(viewModel)),
            581726263,
            -581726263,
            System.currentTimeMillis().toInt(),
        )
    }
}
