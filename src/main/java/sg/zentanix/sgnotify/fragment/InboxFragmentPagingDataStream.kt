/*
 * Builds the inbox's paged message stream from the view model's repository and reshapes every page
 * before caching it. Each entity is wrapped as an InboxListItem, chained map stages rewrite
 * fields, and a final filter keeps only messages found in the main view model's list. Stages
 * upstream of flowOn run on Dispatchers.IO.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListItem
import sg.zentanix.sgnotify.utility.Utils

internal class InboxFragmentPagingDataStream(private val fragment: InboxFragment) {

    suspend fun run() {
        // dataRepo must be set before run is called; the stream is scoped by uidHash and the
        // current level, with no query.
        val flow = fragment.viewModel.dataRepo!!.getStream(
            facilityId = fragment.viewModel.uidHash,
            level = fragment.viewModel.getLevel(),
            query = null
        )
            .catch {
                flowOf(PagingData.empty())
            }
            .map { pagingData ->
                pagingData.map { messageEntity ->
                    InboxListItem(messageEntity, messageEntity.uid)
                }
            }
            .map { pagingData ->
                pagingData.map { inboxListBaseItem: InboxListBaseItem ->
                    (inboxListBaseItem is InboxListItem).let {
                        // A non-empty uuid replaces lastContent; a null or empty uuid leaves the
                        // item unchanged.
                        if (it && !(inboxListBaseItem as InboxListItem).messageEntity.uuid.isNullOrEmpty()) {
                            (inboxListBaseItem as InboxListItem).run {
                                copy(messageEntity = messageEntity.copy(lastContent = messageEntity.uuid))
                            }
                        } else inboxListBaseItem
                    }
                }
            }
            .map { pagingData ->
                pagingData.map { inboxListBaseItem: InboxListBaseItem ->
                    (inboxListBaseItem is InboxListItem).let {
                        // Only an exact "Y" in linkBs sets articleUrl from the message body; any
                        // other value keeps the item as is.
                        if (it && (inboxListBaseItem as InboxListItem).messageEntity.linkBs == "Y") {
                            (inboxListBaseItem as InboxListItem).run {
                                copy(
                                    articleUrl = Utils().extractUrl(messageEntity.messageBody)
                                )
                            }
                        } else inboxListBaseItem
                    }
                }
            }
            .map { pagingData ->
                pagingData.map { inboxListBaseItem: InboxListBaseItem ->
                    (inboxListBaseItem is InboxListItem).let {
                        if (it) {
                            // A null fileUrl becomes the text "null" through Kotlin's toString.
                            val uniqueId = (inboxListBaseItem as InboxListItem).messageEntity.fileUrl.toString()
                            inboxListBaseItem.copy(fileUrl = uniqueId)
                        } else inboxListBaseItem
                    }
                }
            }
            .map { pagingData ->

                val unreadMessages = fragment.mainViewModel.messageEntityList
                // The list is read once per PagingData. An InboxListItem stays only if an entry
                // matches both messageUniqueId and level; a null list keeps every item, an empty
                // one drops every InboxListItem.
                pagingData.filter {
                    if (it is InboxListItem) {
                        unreadMessages?.any { entity ->
                            entity!!.messageUniqueId == it.messageEntity.messageUniqueId && entity.level.equals(it.messageEntity.level)
                        } ?: true
                    } else {
                        true
                    }
                }
            }
            .flowOn(Dispatchers.IO)

        // cachedIn keeps loaded pages in viewModelScope for as long as that scope lives.
        flow
            .cachedIn(fragment.viewModel.viewModelScope)
            .onCompletion {

            }.collectLatest { pagingData ->

            }
    }
}
