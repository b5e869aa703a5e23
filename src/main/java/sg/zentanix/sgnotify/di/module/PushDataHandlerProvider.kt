package sg.zentanix.sgnotify.di.module

import o.PushDataHandler
import sg.zentanix.model.PushMessage
import sg.zentanix.sgnotify.utility.InboxPushDataHandler
import sg.zentanix.sgnotify.utility.SilentPushHandler

/**
 * The inbox module's push handler: a silent push (a request for the device's attributes) goes to
 * the silent-push handler, any other push to the inbox handler, which keeps it as a message.
 */
class PushDataHandlerProvider(
    private val inboxPushDataHandler: InboxPushDataHandler,
    private val silentPushHandler: SilentPushHandler
) : PushDataHandler {

    override fun handle(pushMessage: PushMessage) {
        val data: Map<String, String> = when (pushMessage) {
            is PushMessage.FcmMessage -> pushMessage.messageData
            is PushMessage.PushyMessage -> pushMessage.messageData?.let { bundle ->
                bundle.keySet().mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap()
            }
        } ?: return
        if (!silentPushHandler.handle(data)) {
            inboxPushDataHandler.handle(data)
        }
    }
}
