/*
 * Acts as a coroutine exception handler: it logs each uncaught failure at debug level with the
 * given name, then hands the throwable to the view model.
 */
package sg.zentanix.viewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

class InitializationExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val name: String,
    private val model: InitializationActivityViewModel,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, e: Throwable) {
        Timber.d(
            e,
            "Debug -- %s error occurred, exception message -- %s",
            name,
            "checkUpdateMaintenance = ${e.message}"
        )
        // Logging runs first, so the failure is recorded even if handleError throws.
        model.handleError(e)
    }

}
