package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import common.ErrorReporter
import sg.zentanix.service.NdiRequestAssertionInterceptor
import timber.log.Timber
import androidx.lifecycle.viewModelScope

/**
 * RevokeErrorHandler
 *
 * Crash error handler
 *
 * @param methodName String
 * @param viewModel CertRevocationFragmentViewModel
 */
class RevokeErrorHandler(
    private val methodName: String,
    private val viewModel: CertRevocationFragmentViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {

    /**
     * Handle exception
     *
     * @param context CoroutineContext
     * @param exception Throwable
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(null as Throwable?, "Debug -- %s failed, message -- %s", methodName, "Error: $exception")

        when (exception) {
            is NdiRequestAssertionInterceptor.TokenUuidException -> {

                ErrorReporter.errorNDITokenUuidError(
                    exception.message,
                    exception
                )

            }
        }

        // Remove the key and update progress even though the request failed
        viewModel.viewModelScope.launch(viewModel.dispatcherProvider.io()) {
            viewModel.revokeCert()
        }
    }

}
