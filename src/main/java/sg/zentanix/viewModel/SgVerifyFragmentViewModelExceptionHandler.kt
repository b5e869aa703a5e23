/*
 * Acts as a coroutine exception handler for the SgVerify consent flow. When a coroutine whose
 * context holds it fails, it sorts the failure by exception type and by the consent flag fixed at
 * construction. HTTP failures and other errors each produce an analytics event, a Timber warning
 * labelled with tag, and a consent-specific error code. A missing network skips tracking and
 * logging and only notifies the view model. Every path ends by calling showError, so the view
 * model gets one error state per failure.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException
import sg.zentanix.exception.NoNetworkException
import timber.log.Timber
import sg.zentanix.sp.R

// Reports a failed SgVerify consent request and moves the view model into the matching error state.
class SgVerifyFragmentViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val consent: Boolean,
    private val viewModel: SgVerifyFragmentViewModel,
    private val tag: String
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Called once for each uncaught failure in the coroutine. Nothing is rethrown after handling.
     */
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        when (throwable) {
            is HttpException -> {
                if (!consent) {
                    // The R.string.uksi format gets an event key and a detail. For example, HTTP
                    // 500 with the message Internal Server Error gives the detail "500 - Internal
                    // Server Error".
                    val errorMessage =
                        viewModel.context.getString(
                            R.string.uksi,
                            "sg_verify_consent_false_fail_v2",
                            "${throwable.code()} - ${throwable.message()}"
                        )
                    viewModel.trackEvent("feature_error", "error", errorMessage)
                    Timber.w(
                        throwable,
                        "Debug -- %s (warning) -- %s",
                        tag,
                        throwable.message()
                    )
                    viewModel.showError(SgVerifyFragmentViewModel.ErrorCode.SGVERIFY_V2_CONSENT_FALSE_FAIL)
                } else {
                    val errorMessage =
                        viewModel.context.getString(
                            R.string.uksi,
                            "sg_verify_consent_true_fail_v2",
                            "${throwable.code()} - ${throwable.message()}"
                        )
                    viewModel.trackEvent("feature_error", "error", errorMessage)
                    Timber.w(
                        throwable,
                        "Debug -- %s (warning) -- %s",
                        tag,
                        throwable.message()
                    )
                    viewModel.showError(SgVerifyFragmentViewModel.ErrorCode.SGVERIFY_V2_CONSENT_TRUE_FAIL)
                }
            }

            is NoNetworkException -> {
                // onNoNetwork runs before showError, and this branch records no analytics event
                // and no log entry.
                viewModel.onNoNetwork()
                viewModel.showError(SgVerifyFragmentViewModel.ErrorCode.NO_NETWORK)
            }

            else -> {
                if (!consent) {
                    // Unlike the HTTP branch, the warning is logged before the event is tracked.
                    Timber.w(
                        throwable,
                        "Debug -- %s (warning) -- %s",
                        tag,
                        throwable.message
                    )
                    // throwable.message may be null here, and it is passed into the format
                    // arguments unchanged.
                    val errorMessage =
                        viewModel.context.getString(
                            R.string.uksi,
                            "sg_verify_consent_false_fail_v2",
                            throwable.message
                        )
                    viewModel.trackEvent("feature_error", "error", errorMessage)
                    viewModel.showError(SgVerifyFragmentViewModel.ErrorCode.SGVERIFY_V2_CONSENT_FALSE_FAIL)
                } else {
                    Timber.w(
                        throwable,
                        "Debug -- %s (warning) -- %s",
                        tag,
                        throwable.message
                    )
                    val errorMessage =
                        viewModel.context.getString(
                            R.string.uksi,
                            "sg_verify_consent_true_fail_v2",
                            throwable.message
                        )
                    viewModel.trackEvent("feature_error", "error", errorMessage)
                    viewModel.showError(SgVerifyFragmentViewModel.ErrorCode.SGVERIFY_V2_CONSENT_TRUE_FAIL)
                }
            }
        }
    }
}
