/*
 * Builds a network-backed paging source for inbox search, keyed by String pages. It hands the
 * search term, network state flow and kill switch to InboxPagingSource, with the repository's
 * service, user id, secure value and shared uuid.
 */
package sg.zentanix.sgnotify.utility

import kotlinx.coroutines.flow.StateFlow
import o.JO
import sg.zentanix.sgnotify.model.InboxMessageCompact
import sg.zentanix.sgnotify.service.InboxRetrofitService

internal class InboxDataRepoMessageSearchResultStream(
    val uidHash: String,
    val repo: InboxDataRepo,
    val inboxKillSwitch: Boolean,
    val networkStateFlow: StateFlow<Boolean>,
    val searchTerm: String
) {
    fun createPagingSource(): JO<String, InboxMessageCompact> {
        val inboxRetrofitService: InboxRetrofitService = repo.inboxService
        return InboxPagingSource(
            topic = uidHash,
            inboxRetrofitService = inboxRetrofitService,
            inboxKillSwitch = inboxKillSwitch,
            userId = repo.userId,
            secureValue = repo.secureValue,
            uuid = InboxDataRepo.uuidValue,
            networkState = networkStateFlow,
            searchTerm = searchTerm
        )
    }
}
