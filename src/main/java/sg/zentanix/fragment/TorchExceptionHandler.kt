/*
 * Coroutine exception handler for torch work. An exception it receives is only logged at debug
 * level through Timber with its message, and it is not rethrown.
 */
package sg.zentanix.fragment

import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TorchExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d("Debug -- %s (info) -- %s", "CAMERA TORCH", "Exception occurred - ${exception.message}")
    }
}
