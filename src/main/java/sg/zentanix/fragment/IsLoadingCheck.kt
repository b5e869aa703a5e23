/*
 * Reports loading while there is no UI state or no status yet, or while the status is LOADING.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.State

import sg.zentanix.viewModel.CdiSwitchFragmentViewModel

internal class IsLoadingCheck(
    private val uiState: State<CdiSwitchFragmentViewModel.UiState?>
) : () -> Boolean {
    override fun invoke() =
        uiState.value?.status == null || uiState.value?.status == CdiSwitchFragmentViewModel.LoadState.LOADING
}
