/*
 * Handles uncaught failures for MyInfoCategoryFragmentViewModel's refresh. It passes the
 * exception, a new MyInfoState.ErrorState and an operation label to NricMasker.toErrorState, then
 * sets the result as the view model's state.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import common.MyInfoState
import o.NricMasker

internal class RefreshExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val viewModel: MyInfoCategoryFragmentViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MyInfoCategoryFragmentViewModel.setState(
            viewModel,
            NricMasker.toErrorState(exception, MyInfoState.ErrorState(), "refreshMyinfoCategoryData")
        )
    }
}
