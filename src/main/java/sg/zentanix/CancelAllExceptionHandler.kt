package sg.zentanix

import auth.ContextElement
import auth.ExecutionContext
import auth.Logger
import kotlinx.coroutines.CoroutineExceptionHandler

/** Coroutine exception handler that logs the label of the failed work together with the exception message. */
class CancelAllExceptionHandler(key: CoroutineExceptionHandler.Key?, private val label: String) : ContextElement(key as ExecutionContext.Key), CoroutineExceptionHandler {

    /**
     * Only logs the failure; nothing here rethrows the exception or cancels other work.
     */
    override fun handleException(context: ExecutionContext, exception: Throwable) {
        // The exception message may be null and is passed on unchanged.
        Logger.instance.log(null, "Debug -- %s error occurred, exception message -- %s", arrayOf(label, exception.message))
    }
}
