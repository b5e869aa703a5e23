/*
 * Acts as a coroutine exception handler for consent updates, turning any uncaught failure into an
 * error pair that carries the supplied text and publishing it to the view model's error data.
 */
package sg.zentanix.viewModel

import common.ErrorMapper.toErrorPair
import common.ErrorType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/**
 * Pass CoroutineExceptionHandler.Key as the key, so that coroutines find this element as their
 * exception handler.
 */
class MyInfoCategoryFragmentViewModelConsentErrorHandler(key: CoroutineExceptionHandler.Key,
    private val model: MyInfoCategoryFragmentViewModel, private val text: String)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler{
    // Publishes the failure, tagged as a consent update failure, to the view model's error data.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyInfoCategoryFragmentViewModel.errorData(model)
            .getApp(
                exception.toErrorPair(
                    ErrorType.UPDATE_MYINFO_CONSENT_FAIL,
                    text
                )
            )
    }
}
