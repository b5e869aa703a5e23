/*
 * Pairs an inbox topic with its newest compact message, which may be null.
 */
package sg.zentanix.sgnotify.model

data class InboxTopicAndLatestMessage(
    val topic: InboxTopic,
    val latestInboxMessage: InboxMessageCompact?
)
