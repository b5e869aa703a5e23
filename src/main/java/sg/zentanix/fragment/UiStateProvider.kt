/*
 * Reads the fragment's view-model uiState on each call; CdiSwitchScreen uses it inside
 * derivedStateOf.
 */
package sg.zentanix.fragment

import sg.zentanix.viewModel.CdiSwitchFragmentViewModel

internal class UiStateProvider(
    private val fragment: CdiSwitchFragment
) : () -> CdiSwitchFragmentViewModel.UiState? {
    override fun invoke() = fragment.viewModel.uiState
}
