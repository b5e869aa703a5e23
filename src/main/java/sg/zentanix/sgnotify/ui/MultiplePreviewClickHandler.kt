/*
 * A click callback that accepts an InboxListTopicItem, ignores it and returns Unit.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxListTopicItem

internal object MultiplePreviewClickHandler : (InboxListTopicItem) -> Unit {
    override fun invoke(item: InboxListTopicItem) = onTopicItemClick(item)

    fun onTopicItemClick(item: InboxListTopicItem) = Unit
}
