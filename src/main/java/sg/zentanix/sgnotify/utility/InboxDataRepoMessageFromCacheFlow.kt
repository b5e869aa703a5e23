/*
 * Reads one message from the local database and, when needed, reports it to the server as READ.
 * Each run emits one pair: the message, or null, and whether the server update succeeded. A
 * message already READ on the server with no action request is emitted as is, without a network
 * call.
 */
package sg.zentanix.sgnotify.utility

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import o.bEf
import o.bxK
import sg.zentanix.sgnotify.model.InboxCategoriesResponseObject
import sg.zentanix.sgnotify.model.InboxMessage

internal class InboxDataRepoMessageFromCacheFlow(
    val repo: InboxDataRepo,
    val messageId: String,
    val triggerAction: Ref.ObjectRef<String>,
    val trigger: String,
    val uidHash: String,
    val logTag: String
) {

     suspend fun collectInto(flowCollector: FlowCollector<Pair<InboxMessage?, Boolean>>) {
        val cached = repo.inboxDao.getMessageById(messageId)
        if (cached == null) { flowCollector.emit(null to false); return }
        val needsFetch = cached.serverStatus != "READ" || cached.actionRequest != null
        if (!needsFetch) { flowCollector.emit(cached to false); return }

        // The shared Ref lets the caller see which origin was sent with the status update.
        triggerAction.element = InboxDataRepo.getMessageOrigin(cached, trigger)

        val fresh = repo.updateMessageStatusBridge(cached.messageId, uidHash, "READ", triggerAction.element)
        when (fresh){
            is bxK.e.c -> {
                // On success, any categories returned in the response body are saved to the local
                // category table.
                val body = fresh.mbd as InboxCategoriesResponseObject
               body.categories?.let {
                repo.inboxCategoryDao.insertCategories(it)}
            }
            is bxK.e.d -> {
                bEf.e.e("Debug -- %s error occurred, exception message -- %s", logTag, "HttpCode: ${fresh.mbc} body: ${fresh.maY}")
                // On an HTTP error, the stale cached row is still emitted, flagged false.
                flowCollector.emit(cached to false); return
            }
            bxK.e.e->{
                flowCollector.emit(cached to false); return
            }
        }

        // The row is read again rather than reusing cached, so the emitted message includes what
        // was stored during the update.
        val updated = repo.inboxDao.getMessageById(messageId)
        flowCollector.emit(updated to true)
    }
}
