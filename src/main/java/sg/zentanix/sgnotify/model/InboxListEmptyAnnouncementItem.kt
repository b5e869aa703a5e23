/*
 * Inbox entry typed and identified by the empty-announcement constant, carrying a mutable count.
 */
package sg.zentanix.sgnotify.model

class InboxListEmptyAnnouncementItem(var count: Int) :
    InboxListBaseItem(
        InboxListBaseItem.INBOX_EMPTY_ANNOUNCEMENT,
        InboxListBaseItem.INBOX_EMPTY_ANNOUNCEMENT.toString()
    )
