/*
 * Handles failures in the consent-retrieval coroutine. It logs the exception under the tag,
 * reports it with the "retrieve_consent_error" key, and sets the view model to an outcome chosen
 * by exception type. The first matching branch wins. No network gives the no-network outcome. The
 * two token exceptions and every other exception each give the retrieve-consent-failed outcome
 * with their own error code.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import common.ErrorReporter
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.service.NdiRequestAssertionInterceptor
import sg.zentanix.viewModel.SignV2FragmentViewModel.SignV2Outcome.STATE_NO_NETWORK
import sg.zentanix.viewModel.SignV2FragmentViewModel.SignV2Outcome.STATE_RETRIEVE_CONSENT_FAILED
import timber.log.Timber

class RetrieveConsentExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val tag: String,
    private val viewModel: SignV2FragmentViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(null as Throwable?, "Debug -- %s error occurred, exception message -- %s", tag, "Error: $exception")
        ErrorReporter.errorSignV2("retrieve_consent_error", exception)

        when(exception) {
            is NoNetworkException -> {
                viewModel.set(STATE_NO_NETWORK)
            }

            is NdiRequestAssertionInterceptor.TokenHttpException -> {
                // The HTTP status is appended to the prefix, so an httpCode of 401 gives
                // "887-CN401".
                viewModel.set(STATE_RETRIEVE_CONSENT_FAILED, "887-CN" + "${exception.httpCode}")
            }

            is NdiRequestAssertionInterceptor.TokenUuidException -> {
                // UUID failures get an extra report with the exception message before the fixed
                // code "887-CN901" is set.
                ErrorReporter.errorNDITokenUuidError(exception.message, exception)
                viewModel.set(STATE_RETRIEVE_CONSENT_FAILED, "887-CN901")
            }

            else -> {
                // Exceptions matching none of the branches above fall back to "887-C900".
                viewModel.set(STATE_RETRIEVE_CONSENT_FAILED, "887-C900")
            }
        }
    }
}
