package sg.zentanix.sgnotify.model

import auth.JsonMapping.Key
import auth.JsonModel

@JsonModel(true)
data class InboxFcmMessage(

    @Key("msg_id")
    val messageId: String,
    @Key("sender_name")
    val senderName: String? = null,
    @Key("sender_id")
    val senderId: String? = null,
    @Key("sender_logo_small")
    val senderLogoSmall: String? = null,
    @Key("title")
    val title: String? = null,
    @Key("body")
    val shortMessage: String? = null,
    @Key("payload")
    val payload: String? = null,
    @Key("category")
    val category: String? = null,
    @Key("created_date")
    val createdDate: Long? = null,
    @Key("action_name")
    val actionName: String? = null,
    @Key("action_url")
    val actionUrl: String? = null,
    @Key("action_type")
    val actionType: String? = null,
    @Key("two_pass")
    val two_pass: String? = null,
    @Key("payload_html")
    val payload_html: String? = null,

    @Key("rich_text_ntf")
    internal val rich_text_ntf: String? = null,

    @Key("hero_image")
    val hero_image: String? = null,

    @Key("cta")
    val callToAction: List<InboxMessageCallToAction>? = null

)
