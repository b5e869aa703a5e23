/*
 * Fetches paged inbox messages for the sender named in the fragment's arguments and feeds each
 * page into the fragment's adapter. The fetch flow reports errors to the view model, casts items,
 * runs upstream on IO and is cached in the view model scope before collection.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import o.IdManager
import sg.zentanix.sgnotify.model.InboxListBaseItem

internal class StartPagingDataStreamCollector(
    private val fragment: InboxSpecialMessagesFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.getViewModel()
        val senderName = fragment.getArgs().senderName
        // A null sender name counts as not SafeEntry, and the match is exact and case-sensitive.
        val isSafeEntry = senderName?.let { it == "SafeEntry" } ?: false
        // Only SafeEntry messages are narrowed down by an id
        val companyId = if (isSafeEntry) IdManager.toId(viewModel.app.rawId()) else null

        viewModel.dataRepo.fetch(
            viewModel.uidHash,
            10,
            viewModel.id(),
            senderName,
            companyId
        ).catch { e ->
            viewModel.onFetchError(e)
        }.map { paging ->
            paging.map { item -> item as InboxListBaseItem }
        }.flowOn(Dispatchers.IO)
            .cachedIn(viewModel.viewModelScope)
            .onCompletion { }
            .collectLatest { paging ->
                fragment.getAdapter().submitData(paging)
            }
    }
}
