/*
 * Coroutine exception handler for the certificate activation step of onboarding: each uncaught
 * failure is reported with its class name, message and operation label, then the view model is put
 * into the certificate fatal-error state.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import common.ErrorReporter

class CertActivateErrorHandler(
    private val operation: String,
    private val viewModel: DSOnboardingProcessViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(coroutineContext: CoroutineContext, throwable: Throwable) {
        val errorTag = "821-D999"
        ErrorReporter.errorDsobCertActivateApiFailed(
            "${throwable.javaClass.simpleName} - ${throwable.message}",
            throwable,
            operation
        )
        // The fixed tag goes only to the view model here; the report above gets the operation
        // label instead.
        viewModel.reportFatalError(
            DSOnboardingProcessViewModel.OnboardingState.DS_CERT_FATAL_ERROR,
            errorTag
        )
    }
}
