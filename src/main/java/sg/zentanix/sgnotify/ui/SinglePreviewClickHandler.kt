/*
 * A click callback that accepts an InboxListTopicItem, ignores it and returns Unit.
 */
package sg.zentanix.sgnotify.ui

import sg.zentanix.sgnotify.model.InboxListTopicItem

internal object SinglePreviewClickHandler : (InboxListTopicItem) -> Unit {
    override fun invoke(item: InboxListTopicItem) = onSingleTopicItemClick(item)

    fun onSingleTopicItemClick(item: InboxListTopicItem) = Unit
}
