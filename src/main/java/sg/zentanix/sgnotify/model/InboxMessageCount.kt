/*
 * Groups four inbox counts into one immutable value, with no range checks on them.
 */
package sg.zentanix.sgnotify.model

data class InboxMessageCount(
    val announcementCount: Int,
    val messageCount: Int,
    val safeEntryMessageCount: Int,
    val safeTravelMessageCount: Int
)
