/*
 * Describes one inbox topic as carried in JSON, mapping snake_case keys to properties; topicGroup
 * and category are required, while the other six properties may be null and default to null when
 * their keys are absent.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxTopicResponse(
    @Json(name = "topic_group")
    val topicGroup: String,
    @Json(name = "topic_name")
    val topicName: String? = null,
    @Json(name = "category")
    val category: String,
    @Json(name = "topic_category_label")
    val topicCategoryLabel: String? = null,
    @Json(name = "unread_count")
    val unreadCount: Int? = null,
    @Json(name = "total_count")
    val totalCount: Int? = null,
    @Json(name = "latest_inbox_message")
    val latestMessage: InboxTopicLatestMessage? = null,
    @Json(name = "is_pinned")
    val isPinned: Boolean? = null
)
