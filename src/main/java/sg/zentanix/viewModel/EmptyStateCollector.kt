package sg.zentanix.viewModel

import common.MyInfoState

/**
 * Emits the empty-state view payload.
 */
internal class EmptyStateCollector(
    private val viewModel: MyInfoCategoryFragmentViewModel
) {

    /**
     * Publishes [MyInfoState.EmptyState] paired with null.
     */
    suspend fun collect() {
        // The second slot is null because the empty state carries no payload.
        viewModel.postState(MyInfoState.EmptyState to null)
    }
}
