package sg.zentanix.sgnotify.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Implements the suspend (CoroutineScope) -> Unit type, so an instance can be passed directly as a
 * coroutine block.
 */
internal class InboxLoadStateCollector(
    private val fragment: InboxFragment,
) : suspend (CoroutineScope) -> Unit {

    // Collects the load states, skipping repeats of the same key and those the filter rejects.
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished action when a newer state arrives.
        fragment
            .viewModelOf()
            .loadStateFlow
            .distinctUntilChangedBy(loadStateKeySelector)
            .loadStateFilter(fragment)
            .collectLatest(
                loadStateAction(fragment)
            )
    }
}
