/*
 * Refreshes the paged items if present, then collects messageIdsAggregator into a
 * DeleteMessageHandler; collectLatest cancels a handler still running when the next item arrives.
 */
package sg.zentanix.sgnotify.fragment

import kotlinx.coroutines.flow.collectLatest

internal class LaunchAndRepeatCollectBlock(private val inboxFragment: InboxSearchFragment) {
    suspend operator fun invoke() {
        inboxFragment.lazyMessageItems?.refresh()

        inboxFragment.viewModel.messageIdsAggregator.collectLatest(
            DeleteMessageHandler(inboxFragment)::invoke
        )
    }
}
