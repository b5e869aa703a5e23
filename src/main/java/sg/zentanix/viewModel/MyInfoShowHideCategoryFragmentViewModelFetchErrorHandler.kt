/*
 * Acts as a coroutine exception handler for the category fetch: an uncaught failure is logged and
 * the held view model is moved to FETCH_ERROR.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

// Handles failures while loading the show/hide categories: logs and reports the fetch error.
class MyInfoShowHideCategoryFragmentViewModelFetchErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: MyInfoShowHideCategoryFragmentViewModel
) :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null Throwable selects Timber's formatting overload, so the exception appears only in
        // the message text.
        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s",
            "getShowHideCategories", "error: $exception"
        )
        // No category list accompanies the error state.
        MyInfoShowHideCategoryFragmentViewModel.setState(model,
            Pair(MyInfoShowHideCategoryFragmentViewModel.ViewState.FETCH_ERROR, null))
    }
}
