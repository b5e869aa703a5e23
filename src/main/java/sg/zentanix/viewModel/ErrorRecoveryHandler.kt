package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * A custom coroutine exception handler (recovery) for errors
 * that implements [CoroutineExceptionHandler] to handle uncaught exceptions
 * within coroutines and then starts the clean up.
 *
 * @see AbstractCoroutineContextElement
 * @see CoroutineExceptionHandler
 * @see DiagnosticFragmentViewModel.UiStateType
 */
class ErrorRecoveryHandler(
    /**
     * The CoroutineExceptionHandler.Key used to identify this handler within a coroutine context.
     *
     * Note: passed on to [AbstractCoroutineContextElement]
     */
    key: CoroutineExceptionHandler.Key,
    
    /**
     * The view model whose log entries and state are written.
     */
    private val viewModel: DiagnosticFragmentViewModel,

    /**
     * Flag passed on to the clean up step.
     */
    private val cdiMode: Boolean
): AbstractCoroutineContextElement(key= key),
    CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            /**
             * Adds a log entry with type "ERROR" and the message:
             *   "Error occurred!"
             *
             * These entries are stored in `viewModel.logEntries`.
             */
            viewModel.logEntries.add(
                /*element=*/DiagnosticFragmentViewModel.UiStateType.ERROR to
                    "Error occurred!"
            )

            viewModel.reportError(/*error=*/exception)

            // Marks cleanup as pending
            viewModel.isCleanUpPending = true

            viewModel.logEntries.add(
                /*element=*/DiagnosticFragmentViewModel.UiStateType.NORMAL to
                    "Proceeding to clean up..."
            )

            /**
             * - Runs [checkKeyState] with the given cdiMode on the view model's
             *   IO dispatcher.
             */
            viewModel.viewModelScope.launch(context= viewModel.dispatchers.io()) {
                viewModel.checkKeyState(/*cdiMode=*/cdiMode)
            }
        }
}
