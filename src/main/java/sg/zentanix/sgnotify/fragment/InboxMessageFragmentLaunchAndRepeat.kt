package sg.zentanix.sgnotify.fragment

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import o.DD_
import o.Gt
import o.Sk_
import o.e
import sg.zentanix.sgnotify.viewModel.InboxActionState

// 'suspend' tells the compiler this will execute asynchronously
// and may be suspended at a certain point while waiting for results
private suspend fun InboxMessageFragment.launchAndRepeatWithViewLifecycle(
    minActiveState: Gt.a
) {
    viewLifecycleOwner.lifecycle.e(minActiveState) {
        // this: CoroutineScope
        viewModel._actionState.asStateFlow().collectLatest { status ->
            when (status) {
                InboxActionState.SUCCESS -> {
                    Sk_(
                        "INBOX_FRAGMENT_RESULT_TAG",
                        DD_("INBOX_ACTION_STATE" to "SUCCESS")
                    )
                    // Resetting to INITIAL stops a later collection from posting the same SUCCESS
                    // result again.
                    viewModel._actionState.tryEmit(InboxActionState.INITIAL)
                }
                else -> { }
            }
        }
    }
}
