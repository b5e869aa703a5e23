package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A custom coroutine exception handler for cert fetch errors
 * that implements [CoroutineExceptionHandler] to handle uncaught exceptions
 * that occur during cert fetch within coroutines.
 *
 * @see AbstractCoroutineContextElement
 * @see CoroutineExceptionHandler
 * @see DiagnosticFragmentViewModel.UiStateType
 */
class CertFetchErrorHandler (
    /**
     * The CoroutineExceptionHandler.Key used to identify this handler within a coroutine context.
     *
     * Note: passed on to [AbstractCoroutineContextElement]
     */
    key: CoroutineExceptionHandler.Key,
    
    /**
     * The view model whose log entries are written.
     */
    private val viewModel: DiagnosticFragmentViewModel
): AbstractCoroutineContextElement(key= key),
    CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            /**
             * Adds a log entry with type "ERROR" and the message:
             *   "Error occurred during certificate/key fetch!\n<exception-message>"
             *
             * These entries are stored in `viewModel.logEntries`.
             */
            viewModel.logEntries.add(
                /*element=*/DiagnosticFragmentViewModel.UiStateType.ERROR to
                    "Error occurred during certificate/key fetch!\n${exception.message}"
            )

            /**
             * Adds a log entry with type "CLEAN_UP" and the message:
             *   "Proceed to clean up!"
             */
            viewModel.logEntries.add(
                /*element=*/DiagnosticFragmentViewModel.UiStateType.CLEAN_UP to
                    "Proceed to clean up!"
            )
        }
}
