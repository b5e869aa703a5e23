/*
 * Collector adapter that passes each received value to its e method with a new TopicItemMapper,
 * built from the log tag and view model, and emits the result downstream.
 */
package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.flow.FlowCollector
import o.JJ
import o.e
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxTopicAndLatestMessage

class TopicStreamMapCollector(
    private val collector: FlowCollector<JJ<InboxListBaseItem>>,
    private val logTag: String,
    private val viewModel: InboxFragmentViewModel
) : FlowCollector<JJ<InboxTopicAndLatestMessage>> {
    override suspend fun emit(value: JJ<InboxTopicAndLatestMessage>) {
        collector.emit(value.e(TopicItemMapper(logTag, viewModel)))
    }
}
