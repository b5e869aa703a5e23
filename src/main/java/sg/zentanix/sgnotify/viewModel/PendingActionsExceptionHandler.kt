/*
 * Supplies a coroutine exception handler, registered under the key given to its base class, that
 * turns any uncaught exception into one formatted debug log line.
 */
package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import o.AutoValue_CrashlyticsReport_FilesPayload
import o.ValueGraphBuilder
import o.expectedFpp

// Logs failures of processPendingActions instead of letting them propagate.
class PendingActionsExceptionHandler(key: CoroutineExceptionHandler.Key) :
    ValueGraphBuilder(key),
    CoroutineExceptionHandler {
    /**
     * The context argument is ignored; only the exception's message, which can be null, is
     * reported.
     */
    override fun handleException(context: expectedFpp, exception: Throwable) {
        // The two %s placeholders are filled in order by the fixed name and the message.
        AutoValue_CrashlyticsReport_FilesPayload.cancelAll.cancelAll(
            null,
            "Debug -- %s failed, message -- %s",
            "processPendingActions",
            exception.message
        )
    }
}
