/*
 * Turns an uncaught coroutine failure into a debug log, an error log on the view model and an
 * error pair handed to its viewLiveData.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Logs the error, and posts to viewLiveData
 *  (5, "83-99903") if its current value has first == 4,
 *  (7, "83-99904") otherwise.
 */
class SessionErrorHandler(key: CoroutineExceptionHandler.Key,
    private val tag: String, private val viewModel:FacialBioOnboardingFragmentViewModel)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    // Handles an exception not caught inside the coroutine
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(null as Throwable?, "Debug -- %s (warning) -- %s", tag, "Exception: $exception")
        // The pair is chosen from the one already held: a null value, or any first other than 4,
        // takes the second branch.
        viewModel.viewLiveData.getApp(
            if (viewModel.viewLiveData.value?.first == 4) {
                viewModel.logError("session_result_error: ${exception::class.java.toString()}")
                Pair(5, "83-99903")
            } else {
                viewModel.logError("ndi_quick_onboard_error: ${exception::class.java.toString()}")
                Pair(7, EKYC_RESPONSE_ERROR)
            }
        )
    }
}

/**
 * Only the second branch uses this; being top-level and private, it is visible only inside this
 * file.
 */
private const val EKYC_RESPONSE_ERROR = "83-99904"
