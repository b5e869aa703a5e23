package sg.zentanix.sgnotify.utility

import android.content.ComponentName
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import common.MoshiProvider
import javax.inject.Inject
import o.AnalyticsTracker
import sg.zentanix.sgnotify.adapter.MoshiAdapters
import sg.zentanix.sgnotify.db.InboxDB
import sg.zentanix.sgnotify.model.InboxFcmMessage
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.model.InboxMessageActionRequestObject
import sg.zentanix.sgnotify.model.InboxMessageCallToAction

class InboxPushDataHandler @Inject constructor(val context: Context, val inboxDB: InboxDB, val analytics: AnalyticsTracker) {

    /**
     * An inbox push (its data carries a msg_id) is kept as a message row, marked as come by push
     * and not yet read, and shown as a notification in the inbox group. Other data is left alone.
     */
    fun handle(data: Map<String, String>) {
        if (!data.containsKey("msg_id")) return
        val json = HashMap<String, Any?>(data)
        // The data's values are all strings: the call-to-action list comes as JSON text.
        data["cta"]?.let { json["cta"] = MoshiProvider.getMoshi().adapter(Any::class.java).fromJson(it) }
        val message = toInboxMessage(MoshiAdapters.inboxFcmMessage.fromJsonValue(json) ?: return)
        inboxDB.inboxDao().insertMessage(message)
        showNotification(message)
    }

    private fun showNotification(message: InboxMessage) {
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return
        // The channel the dashboard reports on (its lock-screen visibility and badge).
        val channelId = "Inbox messages"
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(channelId).build()
        )
        // A tap opens the dashboard's deep-link router on the inbox link, which opens the message
        // in the inbox tab (its read marked as from the system drawer).
        val tap = NavDeepLinkBuilder(context)
            .setComponentName(ComponentName(context, "sg.zentanix.activity.DashBoardActivity"))
            .setGraph(sg.zentanix.sp.R.navigation.main_nav_graph)
            .setDestination(sg.zentanix.sp.R.id.deepLinkRouterFragment)
            .setArguments(bundleOf("deeplinkType" to "INBOX_DEEPLINK", "deeplinkDestinationArguments" to bundleOf(
                "inboxMessageId" to message.messageId, "inboxMessageViewTrigger" to InboxMessageActionRequestObject.SYSTEM_DRAWER)))
            .createPendingIntent()
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(sg.zentanix.sp.R.drawable.inbox_empty_logo)
            .setContentTitle(message.title ?: message.senderName)
            .setContentText(message.shortMessage)
            .setGroup(INBOX_MESSAGE_GRP)
            .setContentIntent(tap)
            .setAutoCancel(true)
            .build()
        manager.notify(INBOX_MESSAGE_TAG, message.messageId.hashCode(), notification)
    }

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
                    messageId = message.messageId,
                    senderName = message.senderName,
                    senderId = message.senderId,
                    senderLogoSmall = message.senderLogoSmall,
                    title = message.title,
                    shortMessage = message.shortMessage,
                    payload = message.payload,
                    hero_image = message.hero_image,
                    payload_html = message.payload_html,
                    payload_html_web = null,

                    category = message.category,
                    createdDate = message.createdDate,
                    serverStatus = "SENT_BY_SERVER",
                    isSecure = null,
                    callToAction = callToAction,
                    actionRequest = InboxMessageActionRequestObject("RECEIVED_BY_DEVICE", null),
                    localFlags = ackLevel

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
