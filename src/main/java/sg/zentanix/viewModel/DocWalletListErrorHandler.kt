/*
 * Handles uncaught coroutine failures while loading the document list. It sets the view model's
 * error state to an exception with a fixed code, then logs that code as an event and writes a
 * debug log line.
 */
package sg.zentanix.viewModel

import o.AnalyticsTracker as EventLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import o.ErrorCodeMapper
import sg.zentanix.model.DocWalletException
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

/**
 * The caller must pass CoroutineExceptionHandler.Key, or coroutines will not find this element as
 * their handler.
 */
class DocWalletListErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: DocWalletListViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Publish the error to the UI, then record it in the event log and the debug log
        DocWalletListViewModel.getErrorState(model).value = DocWalletException("882-L002")
        EventLogger.logEvent(
            DocWalletListViewModel.getLoggingContext(model),
            "doc_wallet",
            "doc_wallet",
            ErrorCodeMapper.toDisplayCode("882-L002")
        )
        // The exception appears only as message text, and the throwable argument is null, so no
        // stack trace is logged.
        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s",
            "getDocumentList",
            "Error: $exception"
        )
    }
}
