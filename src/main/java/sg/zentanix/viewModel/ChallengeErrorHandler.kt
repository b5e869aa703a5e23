/*
 * Turns an uncaught failure in a challenge coroutine into a challenge state dispatched on the
 * authentication view model. Each failure is first logged at debug level and then sorted. Keystore
 * failures get a fatal-reset state and a keystore error report. All others get a plain failed
 * state and are reported through the view model. The tag in either result is built from the
 * document type, so the same code yields different tags per type.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import common.ErrorReporter
import o.AppLinkChecker
import timber.log.Timber

class ChallengeErrorHandler(
    private val operation: String,
    private val viewModel: DSAuthenticationFragmentViewModel,
    private val messages: DSAuthenticationFragmentViewModel.DocumentType
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(
        coroutineContext: CoroutineContext,
        throwable: Throwable
    ) {
        // Passing null as the Throwable picks Timber's overload that takes one, so only the
        // message text is logged, without a stack trace.
        Timber.d(
            null as Throwable?,
            "Debug -- %s failed, message -- %s",
            operation, "error = ${throwable.message}"
        )
        viewModel.dispatchTokenState(
            when {
                // Tested first, so a throwable that matches here never reaches the general report
                // below; the same tag goes to the report and to the dispatched state.
                AppLinkChecker.isKeyStoreError(throwable) -> {
                    val errorTag = messages.buildTag("A904")
                    ErrorReporter.errorSpaKeyStore(
                        errorTag,
                        throwable,
                        operation
                    )
                    Triple(
                        DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_FAILED_FATAL_RESET,
                        errorTag,
                        null
                    )
                }

                else -> {
                    // Reported with the throwable's class name and message; the tag dispatched
                    // below is not passed to this report.
                    viewModel.reportEvent(
                        messages,
                        "${throwable.javaClass.simpleName} - ${throwable.message}",
                        throwable,
                        operation
                    )
                    Triple(
                        DSAuthenticationFragmentViewModel.ChallengeState.CHALLENGE_FAILED,
                        messages.buildTag("A999"),
                        null
                    )
                }
            }
        )
    }
}
