/*
 * Wraps a status flow so collectors only get updates where a state has settled and the fragment's
 * inbox list has items.
 */
package sg.zentanix.sgnotify.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import common.StatusUpdate

class InboxFilterFlow(
    private val flow: Flow<StatusUpdate>,
    private val fragment: InboxFragment
): Flow<StatusUpdate> {

    override suspend fun collect(collector: FlowCollector<StatusUpdate>) {
        // Each collect call starts a new upstream collection through a fresh filtering collector.
        flow.collect(InboxFilterCollector(collector, fragment))
    }

}
