/*
 * Handles a tap on a topic's read icon. With a debouncer, the call is wrapped in
 * TopicReadClickAction and handed to the debouncer; without one, onReadIconClick receives the
 * topic at once.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.core.ui.components.DebouncedClickCallback
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListTopicItem

private class TopicReadClick(
    private val debouncer: DebouncedClickCallback?,
    private val onReadIconClick: (InboxListBaseItem) -> Unit,
    private val topicItem: InboxListTopicItem
) : () -> Unit {
    override fun invoke() = onTopicReadClick()
    private fun onTopicReadClick() {
        debouncer?.onClick(doClick = TopicReadClickAction(onReadIconClick, topicItem))
            ?: onReadIconClick(topicItem)
    }
}
