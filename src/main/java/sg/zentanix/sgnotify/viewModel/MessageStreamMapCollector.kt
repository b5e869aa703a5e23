/*
 * Wraps a downstream collector so each emitted page of inbox items first updates the view model's
 * message-header position and, when there are no announcements, gets an empty-announcement header
 * item before being passed on.
 */
package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.flow.FlowCollector

import o.PagedItems
import o.PagedItemsTransforms
import o.TerminalType

import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListEmptyAnnouncementItem

class MessageStreamMapCollector(private val collector : FlowCollector<PagedItems<InboxListBaseItem>>,
                                private val model : InboxFragmentViewModel): FlowCollector<PagedItems<InboxListBaseItem>> {
    override suspend fun emit(value: PagedItems<InboxListBaseItem>) {
        var result = value
        // With zero announcements the position becomes 1; with, say, 3 announcements it stays 3.
        if (model.inboxMessageCount.announcementCount == 0) {
            // the empty-announcement header item shifts the message header down by one
            model.msgHeaderPosition = model.inboxMessageCount.announcementCount + 1
            // The inserted item carries the announcement count, which is always 0 on this branch.
            result = PagedItemsTransforms.insertHeader(result, TerminalType.SOURCE_COMPLETE, InboxListEmptyAnnouncementItem(model.inboxMessageCount.announcementCount))
        } else
            model.msgHeaderPosition = model.inboxMessageCount.announcementCount

        collector.emit(result)
    }

}
