/*
 * Collects swiped message ids from the view model while the view lifecycle is at least the given
 * state. Each id is queued and a confirmation dialog tagged DIALOG_TAG_DELETE_MESSAGES is shown,
 * whose answer InboxMessageListPopUpClickHandler handles before clearing the queue. Collection is
 * cancelled when the lifecycle drops below the state and restarts when it returns.
 */
package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.Lifecycle as Gt
import androidx.lifecycle.repeatOnLifecycle as e
import sg.zentanix.sgnotify.R

class InboxMessageListSwipeDeleteCollector(private val fragment: Fragment, private val state: Gt.State, val action: InboxMessageListFragment) : suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(p1: CoroutineScope) {

        // Uses the view's lifecycle rather than the fragment's, so collection ends with the view.
        val lifecycle = fragment.viewLifecycleOwner.lifecycle

        lifecycle.e(state) {
            // Queue each swiped item and ask for confirmation before deleting.
            action.viewModel.messageIdsAggregator.collectLatest {

                // The id is queued before any delay, so it stays queued even if this run is
                // cancelled. Under collectLatest, a second swipe within the two 60 ms waits
                // cancels this run, and the next run sees a size of 2 and shows the plural dialog.
                action.viewModel.messageIdsToDelete.add(it)
                delay(60)


                val itemSelected = action.viewModel.messageIdsToDelete.size
                delay(60)

                // Exactly one queued item uses the single-message texts, and any larger count
                // fills the plural message.
                if (itemSelected == 1) {
                    action.showDialog(
                            positiveButtonText = action.getString(R.string.inbox_delete_single_content),
                            message = null,
                            primaryButtonText = action.getString(R.string.inbox_delete_forever),
                            secondaryButtonText = action.getString(2132017227),
                            tag = "DIALOG_TAG_DELETE_MESSAGES"
                    )
                } else {
                    action.showDialog(
                            message = action.requireContext().resources.getQuantityString(R.plurals.inbox_delete_multiple_messages, itemSelected, itemSelected),
                            positiveButtonText = action.getString(R.string.inbox_delete_multiple_title),
                            primaryButtonText = action.getString(R.string.inbox_delete),
                            secondaryButtonText = action.getString(2132017227),
                            tag = "DIALOG_TAG_DELETE_MESSAGES"
                    )
                }

                action.trackViewEvent("delete_action_swipe")
            }
        }
    }

}
