package sg.zentanix.sgnotify.utility

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import common.Clock
import java.util.concurrent.TimeUnit
import sg.zentanix.sgnotify.worker.SilentPushReplyWorker

class SilentPushHandler(
    private val app: Clock,
    private val workManager: WorkManager
) {
    /**
     * Each retry waits 15 minutes longer than the last: 15, 30, 45 minutes.
     */
    fun enqueueReply(idOfMessage: String) {
        // The timestamp is read at enqueue, so it records when the push arrived even if the worker
        // waits for a network.
        val workManagerInputData = workDataOf(
           "timestamp" to app.now(),
           "messageId" to idOfMessage
        )

        // Requirements for the Worker
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED) // This Job needs a connected network
            .build()

        // If it fails we will retry.
        val silentPushReplyWorker: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<SilentPushReplyWorker>()
                .setInputData(workManagerInputData)
                .setConstraints(constraints) // setting the constraints
                .setInitialDelay(1L, TimeUnit.SECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    15L,
                    TimeUnit.MINUTES
                )
                .addTag("SILENT_PUSH_REPLY_WORKER_TAG")
                .build()

        val uniqueWorkName = "SILENT_PUSH_REPLY_WORKER-$idOfMessage"
        // REPLACE cancels any pending or running reply for the same message id, so a repeated push
        // yields one reply; different ids run side by side.
        workManager.enqueueUniqueWork(
            uniqueWorkName,
            ExistingWorkPolicy.REPLACE,
            silentPushReplyWorker
        )
    }

    /**
     * A silent push asks for the device's attributes: a reply for its message id is enqueued. Any
     * other push is none of this handler's, and false says so.
     */
    fun handle(data: Map<String, String>): Boolean {
        if (data[ACTION] != ACTION_GET_ATTRIBUTES) return false
        val messageId = data[MESSAGE_ID] ?: return false
        enqueueReply(messageId)
        return true
    }

    companion object {
        private const val ACTION = "action"
        private const val ACTION_GET_ATTRIBUTES = "getAttributes"
        private const val MESSAGE_ID = "id"
    }
}
