/*
 * Receives uncaught exceptions from coroutines whose context includes it and builds an "Exception
 * occurred" text from the message, taking no other action.
 */
package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class NotificationExceptionHandler(key: CoroutineExceptionHandler.Key) :
    ValueGraphBuilder(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val message: String? = exception.message
        // The text is assembled but not used any further.
        StringBuilder().append("Exception occurred - ").append(message).toString()
    }
}
