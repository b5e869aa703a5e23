/*
 * Passes each collected value to the host fragment's adapter, then notifies the fragment, so the
 * fragment must already hold its adapter when collect runs.
 */
package sg.zentanix.sgnotify.fragment

import o.limitCharSequenceLength
import sg.zentanix.sgnotify.adapter.InboxSpecialMessagesPagingDataAdapter

/**
 * Collects PagingData stream and submits to adapter.
 */
internal class PagingDataStreamCollector(
    private val fragment: InboxSpecialMessagesFragment
) {
    suspend fun collect(pagingData: limitCharSequenceLength<Any>) {
        val adapter: InboxSpecialMessagesPagingDataAdapter = fragment.adapter
        adapter.submitInboxData(pagingData)
        // Runs only after submitInboxData returns.
        fragment.onPagingDataSubmitted()
    }
}
