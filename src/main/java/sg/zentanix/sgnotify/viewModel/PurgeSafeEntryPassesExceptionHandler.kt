/*
 * Coroutine exception handler that logs the failure under the fixed label purgeInboxSeData,
 * recording only the exception's message.
 */
package sg.zentanix.sgnotify.viewModel

import auth.ContextElementBase
import auth.DebugLog
import auth.ExecContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The supplied key goes to the base element, which registers this handler under it.
 */
class PurgeSafeEntryPassesExceptionHandler(key: CoroutineExceptionHandler.Key) : ContextElementBase(key), CoroutineExceptionHandler {

    override fun handleException(context: ExecContext, exception: Throwable) {
        DebugLog.logger.log(null, "Debug -- %s failed, message -- %s", "purgeInboxSeData", exception.message)
    }
}
