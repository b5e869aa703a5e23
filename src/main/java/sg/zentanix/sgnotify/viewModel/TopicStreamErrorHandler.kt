/*
 * Flow error callback that hands every thrown error to the view model's handleFetchError, ignoring
 * the collector receiver.
 */
package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.flow.FlowCollector

class TopicStreamErrorHandler(
    private val logTag: String,
    private val viewModel: InboxFragmentViewModel
) : suspend FlowCollector<*>.(Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, e: Throwable) {
        viewModel.handleFetchError(e)
    }
}
