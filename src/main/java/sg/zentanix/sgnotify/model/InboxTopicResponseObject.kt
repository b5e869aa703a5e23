/*
 * One page of inbox topics from JSON, plus the next page number; either may be null.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxTopicResponseObject(
    @Json(name = "topics")
    val topicList: List<InboxTopicResponse>?,
    @Json(name = "next_page")
    val nextPage: Int?
)
