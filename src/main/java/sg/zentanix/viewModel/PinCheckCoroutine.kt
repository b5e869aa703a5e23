/*
 * Builds a suspend block that runs the selector-2 program on the view model.
 */
package sg.zentanix.viewModel

import kotlinx.coroutines.CoroutineScope

internal fun PinCheckCoroutine(
    viewModel: AuthenticationPinFragmentViewModel,
): suspend CoroutineScope.() -> Unit = {
    AuthenticationPinFragmentViewModel.handlePinCheck(viewModel)
}
