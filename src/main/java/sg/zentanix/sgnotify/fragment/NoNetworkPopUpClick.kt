/*
 * Handles a click on the pop-up whose visibility is held in show. Every click hides the pop-up. A
 * positive click then retries the inbox API call with the fragment's arguments. Any other click
 * resets the view model to IDLE and navigates up from the fragment.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState
import androidx.navigation.fragment.findNavController
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.sgnotify.viewModel.InboxApiCallFragmentViewModel

internal class NoNetworkPopUpClick (
        private val show: MutableState<Boolean>,
        private val fragment: InboxApiCallFragment
) : (PopUpClickType) -> Unit {
    override fun invoke(p1: PopUpClickType) = onPopUpClick(
        clickType = p1
    )
    
    fun onPopUpClick(
        clickType : PopUpClickType
    ) {
        // Hidden first for every click type, so the pop-up is gone whether the call is retried or
        // the screen is left.
        show.value = false

        when (clickType) {
            is PopUpClickType.POSITIVE -> {
                // Uses callApi with retrying set, unlike the biometric path in
                // GotoPinBiometricResult, which uses callApiWithoutRetry.
                fragment.viewModel.callApi(
                    inboxApiUrl = fragment.inboxApiCallArgs.inboxApiUrl,
                    inboxEventParam = fragment.inboxApiCallArgs.inboxEventParam,
                    dpop = fragment.inboxApiCallArgs.dpop,
                    retrying = true,
                )
            }

            else -> {
                // The state is reset before navigateUp leaves the fragment.
                fragment.viewModel.state = InboxApiCallFragmentViewModel.UiState.IDLE
                fragment.findNavController().navigateUp()
            }
        }
    }
}
