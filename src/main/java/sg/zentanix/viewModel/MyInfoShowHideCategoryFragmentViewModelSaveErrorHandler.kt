/*
 * Acts as a coroutine exception handler for saving categories: an uncaught failure is logged, a
 * toast tells the user, and the held view model is asked to reload its list.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import kotlin.coroutines.CoroutineContext
import app.NdiApplication

// Handles failures while saving the show/hide categories: logs, informs the user and asks for a reload.
class MyInfoShowHideCategoryFragmentViewModelSaveErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: MyInfoShowHideCategoryFragmentViewModel
) :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s",
            "saveShowHideCategories", "Error: $exception"
        )
        // The toast needs a context, which is taken from the view model.
        NdiApplication.showToast(
            "Something went wrong",
            MyInfoShowHideCategoryFragmentViewModel.getAppContext(model)
        )
        // The state becomes RELOAD_LIST rather than an error state, so the screen redraws its list
        // after the failed save.
        MyInfoShowHideCategoryFragmentViewModel.setState(model,
            Pair(MyInfoShowHideCategoryFragmentViewModel.ViewState.RELOAD_LIST, null))
    }
}
