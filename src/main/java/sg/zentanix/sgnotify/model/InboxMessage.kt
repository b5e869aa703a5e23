/*
 * Describes one inbox message that Moshi decodes from JSON, using the keys named in each @Json
 * annotation and a generated adapter, plus a local bit field of flags. Every field except
 * messageId is nullable or has a default, so only a missing "msg_id" makes decoding fail. The
 * companion holds the category and status strings, sender and group ids, and flag bits, while the
 * secondary constructor rebuilds a message with a new status, action request and flags.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxMessage(

        // Server-provided info
        @Json(name = "msg_id") val messageId: String,

        @Json(name = "sender_name") val senderName: String? = null,
        @Json(name = "sender_id") val senderId: String? = null,
        @Json(name = "sender_logo_small") val senderLogoSmall: String? = null,

        @Json(name = "title") val title: String? = null,
        @Json(name = "short_msg") val shortMessage: String? = null,
        @Json(name = "payload") val payload: String? = null,
        @Json(name = "hero_image") val hero_image: String? = null,
        @Json(name = "payload_html") val payload_html: String? = null,
        @Json(name = "payload_html_web") val payload_html_web: String? = null,

        // 'category' can be "ANNOUNCEMENTS" or "MESSAGES"
        @Json(name = "category") @CATEGORYSTATES val category: String? = null,
        @Json(name = "created_date") val createdDate: Long? = null,
        @Json(name = "status") @STATUSSTATES val serverStatus: String? = null,
        @Json(name = "is_secure") val isSecure: String? = null,
        @Json(name = "cta") val callToAction : List<InboxMessageCallToAction>? = null,
        val actionRequest : InboxMessageActionRequestObject? = null,

        // Local info ===================================================
        var localFlags: Int = 0,
        @Json(name = "category_label") val categoryLabel: String? = null,
        @Json(name = "topic_group") val topicGroup: String? = null
) {

        companion object {
            // == Constants for table column string types ==
            const val CATEGORY_MESSAGES = "MESSAGES"
            const val CATEGORY_ANNOUNCEMENTS = "ANNOUNCEMENTS"

            /**
             * Each sender display name pairs with the sender id of the same prefix just below it.
             */
            const val SAFE_ENTRY_SENDER = "SafeEntry"
            const val SAFE_TRAVEL_SENDER = "HealthCerts"
            const val SAFE_ENTRY_SENDER_ID = "myinfo-ntf-01"
            const val SAFE_TRAVEL_SENDER_ID = "moh-safetravel-ntf"

            /**
             * Group ids are distinct two-digit strings, so any one of them can be matched with
             * plain string equality.
             */
            const val DUMMY_MESSAGE_GROUP_ID = "00"
            const val DUMMY_SAFE_ENTRY_GROUP_ID = "01"
            const val DUMMY_SAFE_TRAVEL_GROUP_ID = "02"

            /**
             * Each flag is a single distinct bit, so flags combine with or (FCM or PARTIAL gives
             * 3) and are tested with localFlags and FLAG != 0.
             */
            const val LOCAL_FLAG_DELETED =      0b0000000000001000
            const val LOCAL_FLAG_NEW_OFFSET =   0b0000000000000100
            const val LOCAL_FLAG_FCM =          0b0000000000000010
            const val LOCAL_FLAG_PARTIAL =      0b0000000000000001

            /**
             * These are the values serverStatus is expected to hold, marked by STATUSSTATES.
             */
            const val STATUS_NONE =     "SENT_BY_SERVER"
            const val STATUS_RECEIVED = "RECEIVED_BY_DEVICE"
            const val STATUS_READ =     "READ"

            const val READ_ALL = "ALL"

            // == Constant (status & category) typedefs ==
            @Retention(AnnotationRetention.SOURCE)
            annotation class CATEGORYSTATES

            /**
             * Source retention drops both annotations at compile time, so they document the
             * allowed strings but check nothing at run time.
             */
            @Retention(AnnotationRetention.SOURCE)
            annotation class STATUSSTATES
        }

        /**
         * Copies every other field from data, passing the same callToAction list reference, and
         * replaces only serverStatus, actionRequest and localFlags.
         */
        constructor(data: InboxMessage, @STATUSSTATES serverStatus: String?,
                    actionRequest: InboxMessageActionRequestObject?,
                    localFlags: Int) :
                this(data.messageId, data.senderName, data.senderId, data.senderLogoSmall,
                        data.title, data.shortMessage, data.payload, data.hero_image,
                        data.payload_html, data.payload_html_web, data.category, data.createdDate,
                        serverStatus, data.isSecure, data.callToAction, actionRequest, localFlags,
                        data.categoryLabel, data.topicGroup)

}
