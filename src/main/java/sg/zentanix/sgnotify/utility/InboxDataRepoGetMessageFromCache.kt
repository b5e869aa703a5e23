/*
 * Loads one cached inbox message and passes it to the listener. It is passed unchanged when the
 * server already marks it read with no action request. Otherwise it sends a read dismissal and
 * passes a read copy.
 */
package sg.zentanix.sgnotify.utility

import kotlin.jvm.internal.Ref
import o.setErrorIconOnLongClickListener
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.model.InboxMessageActionRequestObject

internal class InboxDataRepoGetMessageFromCache(
    private val repo: InboxDataRepo,
    private val messageId: String,
    private val triggerAction: Ref.ObjectRef<String>,
    private val trigger: String?,
    private val uidHash: String,
) {
    suspend operator fun invoke(listener: setErrorIconOnLongClickListener) {
        val message = repo.inboxDao().getApp(messageId)
        if ("READ" == message.serverStatus && message.actionRequest == null) {
            listener.ABBI(message)
        } else {
            // A message already read keeps its recorded trigger origin, otherwise the caller's trigger is used
            triggerAction.element =
                if (message.actionRequest?.action.equals("READ"))
                    // The trailing fallback applies to the caller's trigger, so a null trigger, or
                    // a READ action without triggerOrigin, yields "Inbox Detail".
                    message.actionRequest?.triggerOrigin ?: "Inbox Detail" else trigger
                    ?: "Inbox Detail"

            // The shared reference is filled first so that the dismissal and the new action
            // request carry the same origin.
            repo.dismissCampaign(message.messageId, uidHash, "READ", triggerAction.element)

            // The copy keeps the message's local flags.
            val inboxObject = InboxMessage(
                message,
                "READ",
                InboxMessageActionRequestObject(
                    "READ",
                    triggerAction.element
                ),
                message.localFlags
            )
            listener.ABBI(inboxObject)
        }

    }
}
