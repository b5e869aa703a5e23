/*
 * Holds a pin flag and a topic group name, converted to JSON by its Moshi adapter.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxTopicBatchPinRequest(
    val pinned: Boolean,
    val topic_group: String
)
