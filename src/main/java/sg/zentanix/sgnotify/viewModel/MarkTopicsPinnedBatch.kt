/*
 * Sends all selected inbox items to the repository as one batch pin update and records an
 * analytics event with the status code when the result is not HTTP 200. It then clears the
 * selection.
 */
package sg.zentanix.sgnotify.viewModel

import androidx.compose.runtime.snapshots.SnapshotStateMap
import java.net.HttpURLConnection
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.utility.InboxUtil

suspend fun runMarkTopicsPinnedBatch(
    selectionList: SnapshotStateMap<String, InboxListBaseItem>?,
    model: InboxFragmentViewModel,
    logTag: String
) {
    val listInboxTopic = selectionList?.values?.toList()
    val shouldPinInbox = InboxUtil.hasUnpinnedItems(selectionList)

    if (listInboxTopic != null) {
        val result =
            model.dataRepo.markTopicsPinnedBatch(listInboxTopic, shouldPinInbox)
        if (result != HttpURLConnection.HTTP_OK)
            InboxUtil.trackSimpleEvent(
                model.analytics,
                "884-P",
                result
            )
    }
    // This runs after both success and a non-OK status. A thrown exception skips it, and
    // MarkTopicsPinnedBatchExceptionHandler clears the same map in that case.
    selectionList?.clear()
}
