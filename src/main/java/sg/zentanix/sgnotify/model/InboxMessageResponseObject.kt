/*
 * Carries an inbox payload parsed by Moshi: total and unread counts plus the message list, each
 * nullable.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxMessageResponseObject(
    @Json(name = "total_messages") val totalMessages: Int?,
    @Json(name = "unread_messages") val unreadMessages: Int?,
    @Json(name = "message_responses") val messageResponses: List<InboxMessage>?

)
