/*
 * Logs uncaught coroutine failures through Timber at error level, labelled with the tag passed in
 * when the handler is built.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Campaign Error Handler
 *
 * @property tag String
 * @see CoroutineExceptionHandler
 * @see AbstractCoroutineContextElement
 */
class CampaignErrorHandler(key: CoroutineExceptionHandler.Key, private val tag: String) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Passing a null throwable means only the exception's text reaches the log, never its
        // stack trace.
        Timber.e(null as Throwable?, "Debug -- %s error occurred, exception message -- %s", tag, "Error: $exception")
    }
}
