/*
 * Callback that calls the view model's processPendingActionsOnce whenever invoked, ignoring the
 * collector receiver.
 */
package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.flow.FlowCollector

class TopicStreamStarter(
    private val viewModel: InboxFragmentViewModel
) : suspend FlowCollector<*>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        viewModel.processPendingActionsOnce()
    }
}
