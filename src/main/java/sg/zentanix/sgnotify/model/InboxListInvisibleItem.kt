package sg.zentanix.sgnotify.model

/**
 * Inbox item shown as an invisible view
 */
class InboxListInvisibleItem : InboxListBaseItem(
    InboxListBaseItem.INBOX_INVISIBLE,
    InboxListBaseItem.INBOX_INVISIBLE.toString()
)
