package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import kotlin.coroutines.CoroutineContext
import app.NdiApplication

// Handles failures while saving the show/hide categories: logs, informs the user and asks for a reload.
class MyInfoShowHideCategoryFragmentViewModelSaveErrorHandler(
    key: CoroutineExceptionHandler.ABBI,
    private val model: MyInfoShowHideCategoryFragmentViewModel
) :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {
    /**
     * Unlike a fetch failure, a save failure is also shown to the user.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(
            null as Throwable?,
            "Debug -- %s error occurred, exception message -- %s",
            "saveShowHideCategories", "Error: $exception"
        )
        NdiApplication.showMessage(
            "Something went wrong",
            MyInfoShowHideCategoryFragmentViewModel.getApplication(model)
        )
        // The list slot is null, so later selection updates find no categories and save nothing
        // until the list is refilled.
        MyInfoShowHideCategoryFragmentViewModel.getListState(model)
            .getApp(Pair(MyInfoShowHideCategoryFragmentViewModel.ListState.RELOAD_LIST, null))
    }
}
