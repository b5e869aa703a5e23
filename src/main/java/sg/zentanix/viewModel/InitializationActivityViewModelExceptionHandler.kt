/*
 * Coroutine exception handler that reacts to any uncaught failure by posting the fixed code 24 to
 * the view model's initEvent, ignoring the exception itself.
 */
package sg.zentanix.viewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class InitializationActivityViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: InitializationActivityViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        this.model.initEvent.postValue(24)
    }
}
