/*
 * Catches uncaught exceptions from PIN-check coroutines, logs the message at debug level, then
 * calls getApp(3) on the view model's pinCheckState.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class PinVerifyFragmentViewModelErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: PinVerifyFragmentViewModel
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The cast null picks Timber's throwable-first overload, so no stack trace is logged;
        // toString prints a missing message as null.
        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s",
            "CHECK PIN",
            exception.message.toString()
        )
        viewModel.pinCheckState.getApp(3)
    }
}
