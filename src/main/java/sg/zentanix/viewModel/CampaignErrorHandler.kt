package sg.zentanix.viewModel

import common.AppLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Campaign Error Handler
 *
 * @property tag String
 * @see CoroutineExceptionHandler
 * @see AbstractCoroutineContextElement
 */
class CampaignErrorHandler(key: CoroutineExceptionHandler.Key, private val tag: String) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun getApp(exception: Throwable) {
        // Logs the whole exception rather than its message alone, so its class name appears. The
        // tag identifies the failing operation.
        AppLogger.tree.error(null, "Debug -- %s error occurred, exception message -- %s", tag, "Error: $exception")
    }
}
