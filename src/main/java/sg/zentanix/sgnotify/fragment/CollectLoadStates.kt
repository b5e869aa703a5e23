/*
 * Streams the fragment's view-model load states, dropping consecutive repeats by key and any whose
 * refresh is still loading or errored, into a fragment-bound collector.
 */
package sg.zentanix.sgnotify.fragment

import androidx.paging.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter

suspend fun CoroutineScope.collectLoadStates(fragment: InboxSpecialMessagesFragment) {
    // Suspends until this flow completes or the caller's coroutine is cancelled.
    fragment.viewModel.loadStateFlow
        .distinctUntilChangedBy(LoadStateKeySelector)
        .filter { it.refresh is LoadState.NotLoading }
        .collect(LoadStateCollector(fragment))
}
