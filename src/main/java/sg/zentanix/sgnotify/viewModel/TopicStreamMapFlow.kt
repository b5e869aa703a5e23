/*
 * Flow wrapper whose collect runs the source flow into a TopicStreamMapCollector, so the given
 * collector receives list-item values; the log tag and view model are only passed through.
 */
package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import o.JJ
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxTopicAndLatestMessage

class TopicStreamMapFlow(
    private val flow: Flow<JJ<InboxTopicAndLatestMessage>>,
    private val logTag: String,
    private val viewModel: InboxFragmentViewModel
) : Flow<JJ<InboxListBaseItem>> {
    override suspend fun collect(collector: FlowCollector<JJ<InboxListBaseItem>>) {
        flow.collect(TopicStreamMapCollector(collector, logTag, viewModel))
    }
}
