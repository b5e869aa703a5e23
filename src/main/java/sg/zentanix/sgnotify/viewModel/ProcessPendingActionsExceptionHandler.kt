/*
 * A coroutine exception handler that only logs the exception message at debug level under the
 * "processPendingActions" label; it neither rethrows nor clears any state.
 */
package sg.zentanix.sgnotify.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import o.Logger2

class ProcessPendingActionsExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.d(null, "Debug -- %s failed, message -- %s", "processPendingActions", exception.message)
    }
}
