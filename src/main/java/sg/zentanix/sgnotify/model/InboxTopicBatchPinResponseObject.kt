/*
 * Holds two nullable lists: InboxMessageCategory items under categories and
 * InboxTopicBatchPinResponse items under topic_groups.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxTopicBatchPinResponseObject(
    @Json(name = "categories") val categories: List<InboxMessageCategory>?,
    @Json(name = "topic_groups") val topicGroup: List<InboxTopicBatchPinResponse>?
)
