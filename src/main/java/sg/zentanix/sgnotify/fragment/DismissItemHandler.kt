/*
 * Dismisses an item by clearing the optional dismiss flag and the fragment's dialog flag, then
 * emitting the item to messageIdsAggregator, whose collector queues it for deletion.
 */
package sg.zentanix.sgnotify.fragment

import androidx.compose.runtime.MutableState
import sg.zentanix.sgnotify.model.InboxListBaseItem

internal class DismissItemHandler(
    private val dismissState: MutableState<Boolean>?,
    private val fragment: InboxSearchFragment
) : (InboxListBaseItem) -> Unit {
    override fun invoke(item: InboxListBaseItem) {
        dismissState?.value = false
        fragment.showDialog?.value = false
        fragment.viewModel.messageIdsAggregator.tryEmit(item)
    }
}
