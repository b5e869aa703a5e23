/*
 * A WorkManager coroutine worker that answers a silent push by posting device attributes through
 * SilentPushReplyService. doWork reads the push token and hands the input data to sendAttributes,
 * which builds a SilentAttributesReply from the token, device build fields, the timestamp and the
 * source message id. Only HTTP 200 gives success; any other code, or any thrown error, gives retry
 * while runAttemptCount is at most MAX_RETRIES, then failure.
 */
package sg.zentanix.sgnotify.worker

import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import common.FcmPushNotificationFeature
import sg.zentanix.sgnotify.model.SilentAttributesReply
import sg.zentanix.sgnotify.service.SilentPushReplyService
import timber.log.Timber

class SilentPushReplyWorker(
    private val context: Context,
    private val workerParameters: WorkerParameters,
    private val pushNotificationFeature: FcmPushNotificationFeature?,
    private val silentPushReplyService: SilentPushReplyService
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): ListenableWorker.Result =
        try {
            val inputData = workerParameters.inputData
            // A null feature or a null token both send an empty pn_token rather than failing.
            val token: String =
                pushNotificationFeature?.getPushToken() ?: ""
            sendAttributes(inputData, token)
        } catch (e: Throwable) {
            Timber.d(
                null as Throwable?,
                "Debug -- \u0025s failed, message -- \u0025s",
                *arrayOf<Any?>("sendSilentPushReply", e.message)
            )
            // WorkManager counts runAttemptCount from 0, so with MAX_RETRIES at 1, attempts 0 and
            // 1 retry and attempt 2 fails, for at most three runs.
            if (runAttemptCount <= MAX_RETRIES) ListenableWorker.Result.retry() else ListenableWorker.Result.failure()
        }

    private suspend fun sendAttributes(data: Data, token: String): ListenableWorker.Result {
        // The value must be stored as a Long; a missing key or one stored as another number type
        // sends -1.
        val timestamp =
            if (data.keyValueMap[DATA_TAG_TIMESTAMP] is Long) (data.keyValueMap[DATA_TAG_TIMESTAMP] as? Long)!! else -1L
        // A missing key or a non-String value sends a null reply_to.
        val sourceMessageId =
            if (data.keyValueMap[DATA_TAG_MESSAGE_ID] is String) data.keyValueMap[DATA_TAG_MESSAGE_ID] as? String else null

        val response = silentPushReplyService.notify(
            SilentAttributesReply(
                pn_token = token,
                model = Build.MODEL,
                os_type = "ANDROID",
                os_version = Build.VERSION.RELEASE,
                app_version = "",
                env = decodeString(false, 241, 6, 21, charArrayOf()).intern(),
                timestamp = timestamp,
                reply_to = sourceMessageId,
            )
        )
        // Closes the body, which is never read, so its resources are released before the status is
        // checked.
        response.body()?.close()

        // Only exactly 200 counts; codes such as 201 or 204 go down the retry path.
        return if (response.code() == 200) {
            ListenableWorker.Result.success()
        } else if (runAttemptCount <= MAX_RETRIES) {
            ListenableWorker.Result.retry()
        } else {
            ListenableWorker.Result.failure()
        }
    }

    companion object {

        const val WORKER_NAME: String = "SILENT_PUSH_REPLY_WORKER"
        const val WORKER_TAG: String = "SILENT_PUSH_REPLY_WORKER_TAG"
        const val DATA_TAG_MESSAGE_ID = "messageId"
        const val DATA_TAG_TIMESTAMP = "timestamp"
        const val MAX_RETRIES: Int = 1

        private const val CHAR_SHIFT = 138

        // Rebuilds an encoded string: shifts each char, rotates the array left and optionally reverses it.
        private fun decodeString(reverse: Boolean, offset: Int, rotation: Int, length: Int, source: CharArray): String {
            var chars = CharArray(length)
            for (index in 0 until length) {
                // Needs source to hold at least length chars; each char code is moved by offset
                // minus CHAR_SHIFT.
                chars[index] = (source[index].code + offset - CHAR_SHIFT).toChar()
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // Rotates left by rotation, which must not exceed length: for "abcde" with
                // rotation 2, copy[2..5) goes to the front and copy[0..2) to the end, giving
                // "cdeab".
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                for (index in 0 until length) {
                    reversed[index] = chars[length - index - 1]
                }
                chars = reversed
            }
            return String(chars)
        }
    }
}
