/*
 * Acts as the coroutine exception handler for the fetch in CdiSwitchFragmentViewModel. It turns
 * each uncaught error into an error list through showErrorState(), using the leading rows and tag
 * it was built with, then logs the error at debug level. TokenUuidException errors are also sent
 * to ErrorReporter.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import o.AccountListItem
import common.ErrorReporter

import sg.zentanix.service.NdiRequestAssertionInterceptor
import timber.log.Timber

/**
 * Registered under the CoroutineExceptionHandler key, so the launch uses this instance as its
 * handler.
 */
class FetchAccountListExceptionHandler(
    handler: CoroutineExceptionHandler.Key,
    private val model: CdiSwitchFragmentViewModel,
    private val error_trail_items: List<AccountListItem>,
    private val tag: String
) : AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        error: Throwable
    ) {
        model.showErrorState(
            error = error,
            errorTrailItems = error_trail_items,
            tag = tag
        )

        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s",
            tag,
            "Error: $error"
        )

        // Runs after the error state is shown; only this exception type is reported further.
        if (error is NdiRequestAssertionInterceptor.TokenUuidException) {
            ErrorReporter.errorNDITokenUuidError(
                error.message,
                error
            )
        }
    }

}
