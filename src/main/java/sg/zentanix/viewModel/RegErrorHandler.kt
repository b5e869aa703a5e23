/*
 * Coroutine exception handler for the registration step of onboarding. It reports each uncaught
 * failure in one of two ways, chosen by the throwable's type. Then, in both cases, it puts the
 * view model into the registration fatal-error state with one fixed tag.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import common.ErrorReporter

import sg.zentanix.service.NdiRequestAssertionInterceptor

class RegErrorHandler(
    private val operation: String,
    private val viewModel: DSOnboardingProcessViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(coroutineContext: CoroutineContext, throwable: Throwable) {
        val errorTag = "821-B999"
        // A TokenUuidException from the request assertion interceptor is reported with its own
        // message only; any other throwable is reported with its class name, message and the
        // operation label.
        when (throwable) {
            is NdiRequestAssertionInterceptor.TokenUuidException -> {
                ErrorReporter.errorNDITokenUuidError(throwable.message, throwable)
            }

            else -> {
                ErrorReporter.errorDsobRegRefApiFailed(
                    "${throwable.javaClass.simpleName} - ${throwable.message}",
                    throwable,
                    operation
                )
            }
        }
        // Runs after either branch, so the state and tag never depend on the throwable type.
        viewModel.reportFatalError(
            DSOnboardingProcessViewModel.OnboardingState.DS_REG_FATAL_ERROR,
            errorTag
        )
    }
}
