/*
 * Turns an uncaught failure in a coroutine that carries this element into an error result sent
 * back to the home view model.
 */
package sg.zentanix.viewModel

import common.ErrorResolver
import common.ErrorType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

class MyInfoErrorHandler(key: CoroutineExceptionHandler.Key, private val viewModel: HomeFragmentViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The coroutines library does not route cancellation exceptions here, so only real failures
     * trigger an error report.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // MY INFO FETCH ERROR SCENARIO
        val (errorType, message) = ErrorResolver.resolve(exception, ErrorType.FETCH_MYINFO_FAIL, "createMyInfoSection")
        // Sends the error type and message from ErrorResolver to the view model, with null and
        // false passed alongside them.
        HomeFragmentViewModel.sendMyInfo(viewModel, errorType, null, message, false, 10)
    }
}
