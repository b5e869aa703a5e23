package sg.zentanix.sgnotify.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import o.NdiLog

/**
 * An exception handler for 'CoroutineExceptionHandler'. It logs information and exception message.
 */
class InboxFragmentViewModelGetUnreadCountHandler(key: CoroutineExceptionHandler.Key):
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        NdiLog.cancelAll.cancelAll(null, "Debug -- %s failed, message -- %s",
            *arrayOf("getUnreadCount", exception.message))
    }
}
