package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A custom coroutine exception handler for clean up errors
 * that implements [CoroutineExceptionHandler] to handle uncaught exceptions
 * that occur during clean up within coroutines.
 *
 * @see AbstractCoroutineContextElement
 * @see CoroutineExceptionHandler
 * @see DiagnosticFragmentViewModel.UiStateType
 */
class CleanUpErrorHandler (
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
             *   "Error occurred during clean up!\n<exception-message>"
             *
             * These entries are stored in `viewModel.logEntries`.
             */
            viewModel.logEntries.add(
                /*element=*/DiagnosticFragmentViewModel.UiStateType.ERROR to
                    "Error occurred during clean up!\n${exception.message}"
            )

            viewModel.logEntries.add(
                /*element=*/DiagnosticFragmentViewModel.UiStateType.CLEAN_UP to
                    "Proceed to clean up!"
            )
        }
}
