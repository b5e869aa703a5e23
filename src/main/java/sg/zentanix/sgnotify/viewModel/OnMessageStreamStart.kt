/*
 * When the message stream starts, runs the view model's processPendingActionsOnce.
 */
package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun InboxFragmentViewModel.onMessageStreamStart(collector: FlowCollector<*>) {
    processPendingActionsOnce()
}
