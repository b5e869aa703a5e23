package sg.zentanix.sgnotify.fragment

import sg.zentanix.sgnotify.viewModel.InboxActionState

/**
 * Handles action state emissions collected in `InboxFragment.onCreateView`.
 * Only the SUCCESS state is acted upon; the state is then reset to INITIAL.
 */
internal class InboxActionStateCollector(
    private val fragment: InboxFragment,
) {
    operator fun invoke(state: InboxActionState) {
        when (state) {
            InboxActionState.SUCCESS -> {
                fragment.onActionSucceeded()
                // Puts the state back to INITIAL after handling; the Boolean result of tryEmit is
                // not checked.
                fragment.viewModel._actionState.tryEmit(InboxActionState.INITIAL)
            }
            else -> Unit
        }
    }
}
