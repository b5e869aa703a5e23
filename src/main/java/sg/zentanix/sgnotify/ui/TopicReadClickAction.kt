/*
 * Binds a topic item to the read-icon callback as a no-argument function, so it fits the
 * debouncer's doClick parameter.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListTopicItem

internal class TopicReadClickAction(
    private val onReadIconClick: (InboxListBaseItem) -> Unit,
    private val topicItem: InboxListTopicItem
) : () -> Unit {
    override fun invoke() = dispatchReadIconClick()
    private fun dispatchReadIconClick() = onReadIconClick(topicItem)
}
