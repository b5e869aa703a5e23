/*
 * Coroutine exception handler that maps any uncaught exception, tagged as a fetch failure with the
 * stored message, into the model's error event.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import common.ErrorType
import common.ErrorMapper
import kotlin.coroutines.CoroutineContext

// Reports a failed MyInfo fetch to the model's error LiveData.
class MyInfoCategoryFragmentViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: MyInfoCategoryFragmentViewModel, private val message: String
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The context argument is ignored; the same error type applies to every exception.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.errorEvent.getApp(
                ErrorMapper.map(exception, ErrorType.FETCH_MYINFO_FAIL, message)
        )
    }
}
