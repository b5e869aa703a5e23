/*
 * Forwards inbox messages to a downstream collector, first reloading the view model's inbox counts
 * and passing their sum to totalInboxCount, then wrapping each message with a hero image download
 * step.
 */
package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.flow.FlowCollector
import o.FlowOps
import o.InboxMessage

class FetchMessageStreamCollector(
    private val collector : FlowCollector<InboxMessage>,
    private val model : InboxFragmentViewModel): FlowCollector<InboxMessage> {

    override suspend fun emit(value: InboxMessage) {
        // Refresh the inbox counts and publish their total
        val dataRepo = model.dataRepo!!
        model.inboxMessageCount = dataRepo.inboxDao.getInboxCount(model.inboxCountKey)
        model.inboxMessageCount.apply {
            model.totalInboxCount.cancelAll(
                announcementCount + messageCount + safeEntryMessageCount + safeTravelMessageCount
            )
        }

        // Counts are stored before this emit, so downstream code already sees the updated totals.
        collector.emit(value = FlowOps.transform(value) {
            // Download Hero images for New Message here
            FetchHeroImageDownloadFlow().downloadHeroImageFlow(
            inboxMsg = it,
            model = model
        )})

    }

}
