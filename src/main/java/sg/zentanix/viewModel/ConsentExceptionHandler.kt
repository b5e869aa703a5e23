/*
 * Maps failures of the consent coroutine to analytics events, logs and screen states. It picks the
 * true or false variant of each state from the consent flag given at construction. handleException
 * has cases for HTTP errors, a missing network and all other exceptions; a token UUID error has no
 * case of its own and is handled like any other exception. Only the accept path checks for a
 * keystore error, which extends the errorCode set by consentCoroutine and switches to the consent
 * reset state.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import common.ErrorReporter
import o.AppLinkChecker
import o.LocaleUtils
import retrofit2.HttpException
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.viewModel.SgVerifyFragmentViewModel.ScreenState
import timber.log.Timber

/**
 * Exception handler for the V2 consent call
 */
class ConsentExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val consent: Boolean,
    private val viewModel: SgVerifyFragmentViewModel,
    private val logTag: String
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The consent flag must match the isConsent passed to consentCoroutine, or the reported event
     * and state name the wrong decision.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is HttpException -> {
                // Both HTTP branches record text such as "401 - Unauthorized" and differ only in
                // the event name and the fail state.
                if (consent) {
                    val ctx = viewModel.context
                    val msg = LocaleUtils.getLocalizedString(
                        ctx,
                        sg.zentanix.sp.R.string.error_analytics_network,
                        arrayOf<Any?>(
                            "sg_verify_consent_true_fail_v2",
                            "${exception.code()} - ${exception.message()}"
                        ),
                        LocaleUtils.getLocale(ctx.resources.configuration)
                    )
                    viewModel.trackError(
                        eventType = "feature_error",
                        errorType = "error",
                        msg = msg
                    )
                    Timber.d(exception, "Debug -- %s (warning) -- %s", logTag, exception.message())
                    viewModel.setScreenState(ScreenState.SGVERIFY_V2_CONSENT_TRUE_FAIL)
                } else {
                    val ctx = viewModel.context
                    val msg = LocaleUtils.getLocalizedString(
                        ctx,
                        sg.zentanix.sp.R.string.error_analytics_network,
                        arrayOf<Any?>(
                            "sg_verify_consent_false_fail_v2",
                            "${exception.code()} - ${exception.message()}"
                        ),
                        LocaleUtils.getLocale(ctx.resources.configuration)
                    )
                    viewModel.trackError(
                        eventType = "feature_error",
                        errorType = "error",
                        msg = msg
                    )
                    Timber.d(exception, "Debug -- %s (warning) -- %s", logTag, exception.message())
                    viewModel.setScreenState(ScreenState.SGVERIFY_V2_CONSENT_FALSE_FAIL)
                }
            }
            is NoNetworkException -> {
                // A missing network gives one state for both decisions and sends no analytics
                // event or log.
                viewModel.hideLoading()
                viewModel.setScreenState(ScreenState.SGVERIFY_V2_CONSENT_NETWORK_FAIL)
            }
            else -> {
                if (consent) {
                    Timber.d(exception, "Debug -- %s (warning) -- %s", logTag, exception.message)
                    // Keystore errors are recognised only when consent is true. For example,
                    // "871-C" becomes "871-C904" before ErrorReporter receives it, and the return
                    // skips the generic tracking.
                    if (AppLinkChecker.isKeyStoreError(exception)) {
                        viewModel.errorCode += "904"
                        ErrorReporter.errorSpaKeyStore(viewModel.errorCode, exception, logTag)
                        viewModel.setScreenState(ScreenState.SGVERIFY_V2_CONSENT_FAIL_RESET)
                        return
                    }
                    val ctx = viewModel.context
                    // exception.message may be null, in which case it is passed on as a null
                    // format argument.
                    val msg = LocaleUtils.getLocalizedString(
                        ctx,
                        sg.zentanix.sp.R.string.error_analytics_network,
                        arrayOf<Any?>(
                            "sg_verify_consent_true_fail_v2",
                            exception.message
                        ),
                        LocaleUtils.getLocale(ctx.resources.configuration)
                    )
                    viewModel.trackError(
                        eventType = "feature_error",
                        errorType = "error",
                        msg = msg
                    )
                    viewModel.setScreenState(ScreenState.SGVERIFY_V2_CONSENT_TRUE_FAIL)
                } else {
                    // A declined decision treats every non-HTTP, non-network error, keystore ones
                    // included, as a generic failure described by its exception message.
                    Timber.d(exception, "Debug -- %s (warning) -- %s", logTag, exception.message)
                    val ctx = viewModel.context
                    val msg = LocaleUtils.getLocalizedString(
                        ctx,
                        sg.zentanix.sp.R.string.error_analytics_network,
                        arrayOf<Any?>(
                            "sg_verify_consent_false_fail_v2",
                            exception.message
                        ),
                        LocaleUtils.getLocale(ctx.resources.configuration)
                    )
                    viewModel.trackError(
                        eventType = "feature_error",
                        errorType = "error",
                        msg = msg
                    )
                    viewModel.setScreenState(ScreenState.SGVERIFY_V2_CONSENT_FALSE_FAIL)
                }
            }
        }
    }
}
