package sg.zentanix.sgnotify.fragment

import kotlinx.coroutines.flow.FlowCollector

import common.Status
import common.StatusUpdate

class InboxFilterCollector(
    private val collector: FlowCollector<StatusUpdate>,
    private val fragment: InboxFragment
) : FlowCollector<StatusUpdate> {

    override suspend fun emit(value: StatusUpdate) {
        // Only passes updates where either state has settled and the inbox list is not empty
        val settled = value.current.primary is Status.Settled
                || value.current.secondary is Status.Settled
        if (!settled) {
            return
        }

        // The count is read at each emission, so updates arriving while the list is empty are
        // dropped, not held back.
        if (InboxFragment.inboxList(fragment).itemCount() > 0) {
            collector.emit(value)
        }
    }
}
