package sg.zentanix.sgnotify.model

import o.aNf
import o.aNm

/**
 * Only topicGroup and category are required; every other field may be absent and then falls back
 * to its null default.
 */
@aNm(aMn = true)
data class InboxTopicResponse(
    @aNf(name = "topic_group")
    val topicGroup: String,
    @aNf(name = "topic_name")
    val topicName: String? = null,
    @aNf(name = "category")
    val category: String,
    @aNf(name = "topic_category_label")
    val topicCategoryLabel: String? = null,
    @aNf(name = "unread_count")
    val unreadCount: Int? = null,
    @aNf(name = "total_count")
    val totalCount: Int? = null,
    @aNf(name = "latest_inbox_message")
    val latestMessage: InboxTopicLatestMessage? = null,
    @aNf(name = "is_pinned")
    val isPinned: Boolean? = null
)
