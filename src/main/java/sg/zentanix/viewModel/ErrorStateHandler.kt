/*
 * Coroutine exception handler that turns any uncaught failure into a screen state.
 * NricMasker.toErrorState gets the throwable, a fallback HttpErrorAltState and the tag. The result
 * is stored in the view model's viewState. updateConsentAndReFetch attaches it.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import common.MyInfoState
import o.NricMasker

class ErrorStateHandler(
    private val viewModel: MyInfoMainFragmentViewModel,
    private val tag: String
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        viewModel.viewState.value =
            NricMasker.toErrorState(throwable, MyInfoState.HttpErrorAltState(), tag)
    }
}
