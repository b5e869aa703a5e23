package sg.zentanix.sgnotify.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only topicGroup is required; status and error_message may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class InboxTopicBatchPinResponse(
    @Json(name = "topic_group") val topicGroup: String,
    val status: String?,
    val error_message: String?
)
