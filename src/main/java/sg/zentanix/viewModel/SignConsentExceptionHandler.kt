/*
 * Handles failures in the consent-signing coroutine. It logs the exception under the tag, reports
 * it with the "sign_consent_error" key, and maps it to a view-model outcome. A when expression
 * takes the first matching branch, so NoNetworkException is tested before the broader
 * RuntimeException branch.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import common.ErrorReporter
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.viewModel.SignV2FragmentViewModel.SignV2Outcome.STATE_NO_NETWORK
import sg.zentanix.viewModel.SignV2FragmentViewModel.SignV2Outcome.STATE_SIGN_CONSENT_FAILED
import timber.log.Timber

class SignConsentExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val tag: String,
    private val viewModel: SignV2FragmentViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(null as Throwable?, "Debug -- %s error occurred, exception message -- %s", tag, "Error: $exception")
        ErrorReporter.errorSignV2("sign_consent_error", exception)

        when(exception) {
            is NoNetworkException -> {
                viewModel.set(STATE_NO_NETWORK)
            }

            is RuntimeException -> {
                // Any other RuntimeException gets "887-S902", while checked exceptions and Errors
                // fall through to "887-S900".
                viewModel.set(STATE_SIGN_CONSENT_FAILED, "887-S902")
            }

            else -> {
                viewModel.set(STATE_SIGN_CONSENT_FAILED, "887-S900")
            }

        }
    }
}
