/*
 * Exception handler for the delete-messages coroutine that only logs: it writes the exception
 * message under the name deleteMessage through Logger.instance and neither rethrows nor retries.
 */
package sg.zentanix.sgnotify.viewModel

import kotlinx.coroutines.CoroutineExceptionHandler

import auth.AbstractCoroutineContextElement
import auth.CoroutineContext
import auth.Logger

class DeleteMessagesExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key as CoroutineContext.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.instance.log(
            null,
            "Debug -- %s error occurred, exception message -- %s",
            "deleteMessage",
            exception.message
        )
    }
}
