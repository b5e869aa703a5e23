/*
 * Coroutine exception handler that logs a failed operation by name, forwards token UUID exceptions
 * to ErrorReporter, then sets the view model's fetch status to an error.
 */
package sg.zentanix.viewModel

import o.ErrorReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import sg.zentanix.service.NdiRequestAssertionInterceptor
import timber.log.Timber

/**
 * The caller supplies the context key, which must be CoroutineExceptionHandler.Key for coroutines
 * to find this element as their handler.
 */
class TransactionExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val operationName: String,
    private val viewModel: MyInfoTransactionHistoryFragmentViewModel
): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(null as Throwable?, "Debug -- %s error occurred, exception message -- %s", operationName, "Error: $exception")
        if (exception is NdiRequestAssertionInterceptor.TokenUuidException) {
            ErrorReporter.errorNDITokenUuidError(exception.message, exception)
        }
        // Runs for every exception, token UUID ones included, pairing the error constant with
        // null.
        viewModel._fetchStatus.R(Pair(
            MyInfoTransactionHistoryFragmentViewModel.FETCH_STATUS_ERROR, null
        ))
    }
}
