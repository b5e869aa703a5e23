package sg.zentanix.fragment

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import o.Logger2

class TorchExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {
    /**
     * Only logs the message, so a failure that reaches this handler is swallowed.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.instance.d("Debug -- %s (info) -- %s", "CAMERA TORCH", "Exception occurred - ${exception.message}")
    }
}
