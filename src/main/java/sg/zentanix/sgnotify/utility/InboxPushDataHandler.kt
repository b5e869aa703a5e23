package sg.zentanix.sgnotify.utility

import o.Analytics
import o.Context
import o.Inject
import sg.zentanix.sgnotify.db.InboxDB
import sg.zentanix.sgnotify.model.InboxFcmMessage
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.model.InboxMessageActionRequestObject
import sg.zentanix.sgnotify.model.InboxMessageCallToAction

class InboxPushDataHandler @Inject constructor(val context: Context, val inboxDB: InboxDB, val analytics: Analytics) {

    companion object {
        private const val INBOX_MESSAGE_GRP = "INBOX_MESSAGE_GRP"
        private const val INBOX_MESSAGE_TAG = "INBOX_MESSAGE_TAG"

        /**
         * A sent callToAction list wins even when flat action fields are also set; with neither,
         * actions stays null.
         */
        fun toInboxMessage(message: InboxFcmMessage): InboxMessage {
            // A single action is built from the flat action fields when no list was sent
            val callToAction = message.callToAction ?: message.actionName?.let { actionName ->
                listOf(
                    if (message.actionType.isNullOrBlank()) {
                        // A null or blank actionType uses the two-argument constructor, so no type
                        // is passed through.
                        InboxMessageCallToAction(actionName, message.actionUrl)
                    } else {
                        InboxMessageCallToAction(actionName, message.actionUrl, message.actionType)
                    }
                )
            }
            // Only an exact "Y" gives 3; null, "y" or any other value gives 2. The result is
            // stored in the checksum field.
            val ackLevel = if (message.two_pass == "Y") 3 else 2

            // deviceAction and action start null, and the request object is fixed at
            // "RECEIVED_BY_DEVICE".
            return InboxMessage(
                    message_id = message.messageId,
                    sender_name = message.senderName,
                    sender_id = message.senderId,
                    sender_logo_small = message.senderLogoSmall,
                    title = message.title,
                    short_message = message.shortMessage,
                    payload = message.payload,
                    hero_image = message.hero_image,
                    payload_html = message.payload_html,
                    deviceAction = null,

                    category = message.category,
                    created_date = message.createdDate,
                    serverAction = "SENT_BY_SERVER",
                    action = null,
                    actions = callToAction,
                    actionRequestObject = InboxMessageActionRequestObject("RECEIVED_BY_DEVICE", null),
                    checksum = ackLevel

            )
        }

        // Known categories are kept; anything else, null included, becomes "miscellaneous"
        fun notificationCategory(category: String?): String {
            // The match is case-sensitive, so "messages" falls to "miscellaneous".
            return when (category) {
                "ANNOUNCEMENTS" -> "ANNOUNCEMENTS"
                "MESSAGES" -> "MESSAGES"
                else -> "miscellaneous"
            }
        }
    }
}
