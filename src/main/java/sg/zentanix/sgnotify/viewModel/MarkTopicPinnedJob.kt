package sg.zentanix.sgnotify.viewModel

import sg.zentanix.sgnotify.model.InboxListTopicItem
import sg.zentanix.sgnotify.utility.InboxUtil

/**
 * Terminal leaf job created by the [InboxFragmentViewModel].
 */
class MarkTopicPinnedJob(
    private val viewModel: InboxFragmentViewModel,
    private val topic: InboxListTopicItem,
    private val logTag: String,
) {
    /**
     * Execute the pin topic job to toggle the pinned state of the provided [topic].
     * If the update was not successful, an event will be tracked.
     */
    suspend fun run() {
        // Sends the inverse of the current pinned flag, so a pinned topic becomes unpinned. Only
        // results other than 200 are tracked.
        val result = viewModel.dataRepo.markTopicsPinned(!topic.pinned, topic.topicGroup).toInt()
        if (result != 200) {
            InboxUtil.trackSimpleEvent(viewModel.analytics, "884-P", result)
        }
    }
}
