package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import common.MyInfoState
import o.NricMasker

/**
 * Maps uncaught coroutine failures to a view state, falling back to [MyInfoState.ErrorState].
 */
class CoroutineErrorHandler(
    private val viewModel: MyInfoCategoryFragmentViewModel,
    private val tag: String
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    /**
     * Passes uncaught coroutine failures through the standard MyInfo error mapping path.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Handles exceptions not caught inside the coroutine. ErrorState is passed as the fallback
        // when the mapping yields no more specific state.
        viewModel.postState(
            NricMasker.toViewState(
                exception,
                MyInfoState.ErrorState(),
                tag
            )
        )
    }
}
