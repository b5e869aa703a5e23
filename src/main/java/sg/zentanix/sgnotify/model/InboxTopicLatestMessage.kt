package sg.zentanix.sgnotify.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Latest message of an inbox topic
 *
 * @property localFlags local-specific flags for message
 */
@JsonClass(generateAdapter = true)
data class InboxTopicLatestMessage(@Json(name = "msg_id") val messageId: String,
                                   @Json(name = "sender_id") val senderId: String? = null,
                                   @Json(name = "sender_name") val senderName: String? = null,
                                   @Json(name = "sender_logo_small") val senderLogoSmall: String? = null,
                                   @Json(name = "title") val title: String? = null,
                                   @Json(name = "short_msg") val shortMessage: String? = null,
                                   @Json(name = "created_date") val createdDate: Long? = null,
                                   var localFlags:Int=0)
