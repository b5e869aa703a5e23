/*
 * A click handler object that discards the given item and does nothing.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxListTopicItem

internal object TopicItemNoOpClick : (InboxListTopicItem) -> Unit {
    override fun invoke(item: InboxListTopicItem) = Unit
}
