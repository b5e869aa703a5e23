/*
 * Supplies database-backed paging of compact messages, filtered by category and topic group, with
 * Int page keys.
 */
package sg.zentanix.sgnotify.utility

import o.JO
import sg.zentanix.sgnotify.model.InboxMessageCompact

internal class InboxDataRepoMessagesPagingSourceFactory(
    val repo: InboxDataRepo,
    val sanitisedMessageCategory: String,
    val topicGroup: String
) {
    fun createPagingSource(): JO<Int, InboxMessageCompact> {
        return repo.inboxDao.pagingMessages(sanitisedMessageCategory, topicGroup)
    }
}
