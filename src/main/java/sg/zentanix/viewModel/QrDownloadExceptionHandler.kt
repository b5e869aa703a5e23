/*
 * Handles a failure in the QR download coroutine. It logs the message tagged with errorCode,
 * reports the exception class to ErrorReporter, cancels the view model's job, and hands the view
 * model a PROCESS_FAIL response. The reason in that response depends on the auth mode of
 * timeoutErrorCode. JWT exceptions also get an AuthEventLogger error unless the mode is
 * STEP_UP_AUTH.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import core.AuthEventLogger
import core.AuthEventSource
import o.ErrorReporter
import sg.zentanix.exception.JwtSignatureVerificationFailedException
import sg.zentanix.exception.JwtVerificationFailedException
import sg.zentanix.model.AuthMode
import sg.zentanix.model.AuthModeData
import sg.zentanix.model.QrAuthResponse
import timber.log.Timber

/**
 * Exception handler for QR authentication download errors.
 * Logs and reports the failure, cancels the running job and passes a failure response to the view model.
 */
class QrDownloadExceptionHandler(
    companion: CoroutineExceptionHandler.Key,
    private val errorCode: String,
    private val viewModel: QrAuthenticationFragmentViewModel,
    private val timeoutErrorCode: AuthModeData
) : AbstractCoroutineContextElement(companion), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s",
            *arrayOf(errorCode, exception.message.toString())
        )
        ErrorReporter.errorNdiQrDownloadFailed(exception.javaClass.simpleName, errorCode)
        // The safe call skips cancellation when the view model holds no job.
        QrAuthenticationFragmentViewModel.getJob(viewModel)?.cancel()
        val tokenExceptionReason: String
        // The switch map turns the auth mode's ordinal into a case number. Only case 1 gets a
        // reason built from timeoutErrorCode and "900"; every other case leaves the reason empty.
        when (QrAuthenticationFragmentViewModel.AuthModeSwitchMap.switchMap[timeoutErrorCode.authMode.ordinal]) {
            1 -> tokenExceptionReason = QrAuthenticationFragmentViewModel.TokenPrefixBuilder.buildTokenPrefix(timeoutErrorCode, "900")
            else -> tokenExceptionReason = ""

        }
        // Step-up authentication skips the AuthEventLogger entries but still gets the fail
        // response below.
        if (timeoutErrorCode.authMode != AuthMode.STEP_UP_AUTH) {
            // Only these two exception types produce a logged entry; any other exception goes
            // straight to the fail response.
            if (exception is JwtVerificationFailedException) {
                AuthEventLogger.logError(
                    QrAuthenticationFragmentViewModel.dispatch(
                        arrayOf<Any?>(viewModel),
                        -2115627905, 2115627906,
                        System.currentTimeMillis().toInt()
                    ) as AuthEventSource,
                    "%s QR JWT Verification Failed"
                )
            } else if (exception is JwtSignatureVerificationFailedException) {
                AuthEventLogger.logError(
                    QrAuthenticationFragmentViewModel.dispatch(
                        arrayOf<Any?>(viewModel),
                        -2115627905, 2115627906,
                        System.currentTimeMillis().toInt()
                    ) as AuthEventSource,
                    "%s Signature verification failed"
                )
            }
        }
        // Runs last, after the job is cancelled, so the view model gets the failure with the
        // reason chosen above.
        QrAuthenticationFragmentViewModel.processAuthResponse(
            viewModel,
            QrAuthResponse(QrAuthenticationFragmentViewModel.ProcessStatus.PROCESS_FAIL, tokenExceptionReason)
        )
    }
}
