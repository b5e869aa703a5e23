/*
 * Coroutine exception handler that only writes the exception message as a debug log tagged
 * "DeviceCheckWorker". It neither reports nor rethrows the exception, so that log line is the only
 * trace a failing coroutine leaves.
 */
package sg.zentanix.worker

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class ExceptionLogHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(
            null as Throwable?,
            "Debug -- %s (warning) -- %s",
            "DeviceCheckWorker",
            "Exception - ${exception.message}")
    }
}
