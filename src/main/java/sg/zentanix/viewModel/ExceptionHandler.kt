/*
 * Turns an exception from a profile fetch coroutine into a failure loading state on
 * CdiHomeFragmentViewModel. When the mapped state is FETCH_FAIL_NOT_FOUND it clears the cache, and
 * when the state carries a String detail it sends an analytics event with it. Every failure is
 * then logged with the tag supplied at construction.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import o.CdiProfileHelper as ErrorDialogFactory
import o.StringResolver
import common.trackEvent
import sg.zentanix.model.CPLoadingState
import timber.log.Timber

/**
 * The key passed in should be CoroutineExceptionHandler, because coroutines look up an exception
 * handler in the context by that key.
 */
class ExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val viewModel: CdiHomeFragmentViewModel,
    private val tag: String
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.loadingState.value =
            ErrorDialogFactory.toFailurePair(
                exception,
                CPLoadingState.FETCH_FAIL,
                tag
            )

        // This reads back the state that was just assigned, so the branch follows how
        // toFailurePair classified the exception.
        if (viewModel.getLoadingState()?.first == CPLoadingState.FETCH_FAIL_NOT_FOUND) {
            // Nothing found for this UEN: drop the cached profile.
            viewModel.launchClearCache()
        }
        val additionalParam = viewModel.getLoadingState()?.second as? String
        if (additionalParam != null) {
            viewModel.analytics.trackEvent(
                "cdi_feature",
                "cdi_feature",
                StringResolver.eventParams("profile_error", additionalParam)
            )
        }

        Timber.d(
            exception,
            "Debug -- %s error occurred, exception message -- %s",
            tag,
            "Person decrypt/parse fail -- ${exception.message}"
        )
    }
}
