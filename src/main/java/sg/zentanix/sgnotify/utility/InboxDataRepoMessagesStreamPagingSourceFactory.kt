/*
 * Supplies a new paging source from the repo's DAO on each invoke, for the message stream.
 */
package sg.zentanix.sgnotify.utility

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Paging source factory for InboxDataRepo.getMessagesStream
internal class InboxDataRepoMessagesStreamPagingSourceFactory(
    private val senderName: String?,
    private val repo: InboxDataRepo,
    private val dateTime: Long?
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        val dao = repo.getDao()
        // A null senderName gives all messages; dateTime is used only when a sender is given.
        return if (senderName == null) dao.pagingSource() else dao.getMessagesBySender(senderName, dateTime)
    }
}
