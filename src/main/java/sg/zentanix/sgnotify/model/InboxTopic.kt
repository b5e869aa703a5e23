/*
 * Holds one inbox topic's summary and optional pin request; localFlags is its only mutable field
 * and defaults to zero.
 */
package sg.zentanix.sgnotify.model

data class InboxTopic(
    val topicGroup: String,
    val topicName: String?,
    val category: String,
    val topicCategoryLabel: String?,
    val unreadCount: Int?,
    val totalCount: Int?,
    val latestMessageId: String?,
    val isPinned: Boolean?,
    val latestMessageCreatedDate: Long?,
    val actionRequest: InboxTopicPinRequest? = null,
    var localFlags: Int = 0
)
