/*
 * Handles coroutine failures for the show/hide category fetch: it logs the exception and moves the
 * view model to FETCH_ERROR with no list. startLoad installs it for anything that escapes the
 * Exception catch inside fetchShowHideCategories.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

internal class FetchExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val viewModel: MyInfoShowHideCategoryFragmentViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(null as Throwable?, "Debug -- %s error occurred, exception message -- %s",
            "getShowHideCategories",
            "error: ${exception}"
        )

        MyInfoShowHideCategoryFragmentViewModel.setState(viewModel, Pair(
            MyInfoShowHideCategoryFragmentViewModel.ViewState.FETCH_ERROR,
            null
        ))
    }
}
