/*
 * Passes the fragment's filtered inbox values, once settled, to an action tied to that same
 * fragment.
 */
package sg.zentanix.sgnotify.fragment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal class InboxCollector(private val fragment: InboxFragment) {
    suspend fun collect() {
        val inboxFlow = fragment.inboxFlow()
        val collectFlow = inboxFlow.inboxFilterFlow()
            .debounce(300L)
        // Suspends until the flow ends, and a new value cancels any action still running.
        collectFlow.collectLatest(InboxCollectAction(fragment))
    }
}
