/*
 * Handles uncaught coroutine failures in the purchase-limit view model by logging a localized
 * resource_hub error event and a debug trace, then setting the UI state to 3.
 */
package sg.zentanix.viewModel

import auth.EventLogging
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber
import sg.zentanix.sp.R

class ItemPurchaseLimitFragmentViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: ItemPurchaseLimitFragmentViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val logger = model.eventLogger
        val appContext = model.context
        // A null featureName falls back to the literal resource_hub_feature; the exception message
        // may be null and is passed to the format as is.
        val message = appContext.getString(
            R.string.errorRetrievingResourceHubContent,
            model.featureName ?: "resource_hub_feature",
            exception.message
        )
        EventLogging.logEvent(logger, "resource_hub", "error", message)
        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s",
            "callPurchaseLimitApi",
            "Error=$exception"
        )
        model.setUiState(3)
    }
}
