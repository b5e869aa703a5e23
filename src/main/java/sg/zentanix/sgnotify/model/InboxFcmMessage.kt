/*
 * Describes an inbox message decoded from JSON by Moshi, mapping each snake_case key to a Kotlin
 * property.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at compile time. Only messageId has no default, so a payload missing
 * "msg_id" fails to decode, while any other absent key falls back to null. Some keys are renamed,
 * for example "body" becomes shortMessage and "cta" becomes the callToAction list.
 */
@JsonClass(generateAdapter = true)
data class InboxFcmMessage(

    @Json(name = "msg_id")
    val messageId: String,
    @Json(name = "sender_name")
    val senderName: String? = null,
    @Json(name = "sender_id")
    val senderId: String? = null,
    @Json(name = "sender_logo_small")
    val senderLogoSmall: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "body")
    val shortMessage: String? = null,
    @Json(name = "payload")
    val payload: String? = null,
    @Json(name = "category")
    val category: String? = null,
    @Json(name = "created_date")
    val createdDate: Long? = null,
    @Json(name = "action_name")
    val actionName: String? = null,
    @Json(name = "action_url")
    val actionUrl: String? = null,
    @Json(name = "action_type")
    val actionType: String? = null,
    @Json(name = "two_pass")
    val two_pass: String? = null,
    @Json(name = "payload_html")
    val payload_html: String? = null,

    @Json(name = "rich_text_ntf")
    internal val rich_text_ntf: String? = null,

    @Json(name = "hero_image")
    val hero_image: String? = null,

    @Json(name = "cta")
    val callToAction: List<InboxMessageCallToAction>? = null

)
