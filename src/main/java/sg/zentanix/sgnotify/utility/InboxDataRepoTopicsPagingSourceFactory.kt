/*
 * Supplies database-backed paging of topics with their latest message; a null category is queried
 * as "ALL".
 */
package sg.zentanix.sgnotify.utility

import o.JO
import sg.zentanix.sgnotify.model.InboxTopicAndLatestMessage

internal class InboxDataRepoTopicsPagingSourceFactory(val repo: InboxDataRepo, val category: String?) {
    fun createPagingSource(): JO<Int, InboxTopicAndLatestMessage> {
        return repo.inboxTopicDao.pagingTopics(category = category ?: "ALL")
    }


}
