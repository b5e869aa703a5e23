/*
 * Turns uncaught failures of the deactivation coroutine into a local reset, so that flow still
 * reaches a final state. handleException sorts the exception by type. An HTTP token failure goes
 * through handleDeactivationError with its status code, and a UUID token failure is reported
 * first. Every other exception, including an expired key, launches reset with retries false on the
 * io dispatcher.
 */
package sg.zentanix.viewModel

import android.security.keystore.KeyExpiredException
import common.ErrorReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import sg.zentanix.service.NdiRequestAssertionInterceptor
import androidx.lifecycle.viewModelScope

/**
 * The Key passed in identifies this element as the coroutine context's exception handler.
 */
class ResetExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: ResetAppFragmentViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * kotlinx.coroutines calls this only for exceptions that the launched coroutine does not
     * catch; cancellation is not delivered here.
     */
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        when (exception) {
            is KeyExpiredException -> {
                viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
                    ResetAppFragmentViewModel.reset(viewModel, false)
                }
            }
            is NdiRequestAssertionInterceptor.TokenHttpException -> {
                // No Response exists on this path, so the analytics description of the error body
                // is null.
                ResetAppFragmentViewModel.handleDeactivationError(viewModel, exception.httpCode, null)
            }
            is NdiRequestAssertionInterceptor.TokenUuidException -> {
                ErrorReporter.errorNDITokenUuidError(exception.message, exception)
                viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
                    ResetAppFragmentViewModel.reset(viewModel, false)
                }
            }
            else -> {
                viewModel.viewModelScope.launch(viewModel.dispatchers.io()) {
                    ResetAppFragmentViewModel.reset(viewModel, false)
                }
            }
        }
    }
}
