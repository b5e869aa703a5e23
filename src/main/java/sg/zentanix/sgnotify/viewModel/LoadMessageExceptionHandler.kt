/*
 * Handles an uncaught coroutine failure while inbox messages load. It logs the error, picks a
 * user-facing maintenance message, stores it on the view model, logs again with the throwable
 * attached, and then calls cancelAll on the view model's message data with a Failure. The default
 * text stays unless the unwrapped error is an InboxException with code 503 whose text parses into
 * an error response.
 */
package sg.zentanix.sgnotify.viewModel

import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import o.ContextElementBase
import o.ErrorLogger
import o.Failure
import o.ResponseParser
import sg.zentanix.sgnotify.adapter.MoshiAdapters
import sg.zentanix.sgnotify.model.InboxErrorResponseObject
import sg.zentanix.sgnotify.utility.InboxException
import sg.zentanix.sgnotify.utility.InboxUtil

/**
 * The key is handed to ContextElementBase, and the view model receives the message and the
 * failure.
 */
class LoadMessageExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: InboxMessageFragmentViewModel
): CoroutineExceptionHandler, ContextElementBase(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val objectArray = arrayOfNulls<Any>(2)
        objectArray[0] = "fetchMessage"
        objectArray[1] = "Error! " + exception.message
        ErrorLogger.logger.logError(null, "Debug -- %s error occurred, exception message -- %s", *objectArray)
        val exceptionLoginError = InboxUtil.unwrapException(exception)
        var message = "We’re sprucing up Inbox and will be back soon."
        // Only a 503 InboxException tries the server text, so a 500 or any other exception type
        // keeps the default message.
        if (exceptionLoginError is InboxException && exceptionLoginError.errCode == 503) {
            try {
                val errorText = exceptionLoginError.message
                // Null or blank text skips parsing, which leaves errorResponse null and the
                // default message in place.
                val errorResponse: InboxErrorResponseObject? = if (!errorText.isNullOrBlank()) {
                    ResponseParser.parseError(MoshiAdapters.getMoshi(), errorText)
                } else {
                    null
                }
                if (errorResponse != null) {
                    message = InboxUtil.getErrorMessage(viewModel.mApplication as Context, errorResponse)
                } else {
                    // Fails with a NullPointerException when the app reference is missing
                    viewModel.app!!
                }
            } catch (e: Exception) {
                viewModel.app!!
            }
        } else {
            viewModel.app!!
        }
        // This is set before cancelAll, so the message is already stored when the failure is
        // passed on.
        viewModel.maintenanceMessage = message
        val objectArray3 = arrayOfNulls<Any>(2)
        objectArray3[0] = "loadMessage"
        val message2 = exception.message
        val sb = StringBuilder()
        sb.append("Error! ")
        objectArray3[1] = sb.append(message2).toString()
        ErrorLogger.logger.logError(exception, "Debug -- %s error occurred, exception message -- %s", *objectArray3)
        // The error that was already unwrapped is unwrapped once more before it is wrapped in the
        // Failure.
        viewModel.messageData.cancelAll(Failure(-1, InboxUtil.unwrapException(exceptionLoginError)))
    }
}
