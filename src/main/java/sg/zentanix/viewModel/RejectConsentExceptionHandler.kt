/*
 * Handles failures in the consent-rejection coroutine. It logs the exception under the given tag
 * and reports it with the "reject_consent_error" key. It then sets the view model to the
 * no-network outcome for NoNetworkException, and to the sign-consent-failed outcome with code
 * "887-C900" for anything else.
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

class RejectConsentExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val tag: String,
    private val viewModel: SignV2FragmentViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(null as Throwable?, "Debug -- %s error occurred, exception message -- %s", tag, "Error: $exception")
        ErrorReporter.errorSignV2("reject_consent_error", exception)

        when(exception) {
            is NoNetworkException -> {
                viewModel.set(STATE_NO_NETWORK)
            }
            else -> {
                // Every exception other than NoNetworkException, runtime or checked, gets this
                // same fixed code.
                viewModel.set(STATE_SIGN_CONSENT_FAILED, "887-C900")
            }
        }
    }
}
