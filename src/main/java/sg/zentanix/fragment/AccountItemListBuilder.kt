/*
 * Wraps the fragment's accountItemListState extension as a (LazyListScope) -> Unit, so
 * CdiSwitchContent can add the account rows for the given uiState to its list.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

import sg.zentanix.viewModel.CdiSwitchFragmentViewModel

internal class AccountItemListBuilder(
    private val fragment: CdiSwitchFragment,
    private val uiState: State<CdiSwitchFragmentViewModel.UiState?>
) : (LazyListScope) -> Unit {
    override fun invoke(cdiSwitchContent: LazyListScope) {
        fragment.apply {
            cdiSwitchContent.accountItemListState(uiState)
        }
    }

}
