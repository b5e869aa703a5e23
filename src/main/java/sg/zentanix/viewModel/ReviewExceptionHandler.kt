/*
 * Handles a failed review request: when a coroutine carrying this element throws, the message is
 * logged at debug level and the view model gets a no-action result.
 */
package sg.zentanix.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Coroutines error handler
 *
 * @property viewModel HomeFragmentViewModel
 * @see CoroutineExceptionHandler
 * @see AbstractCoroutineContextElement
 */
class ReviewExceptionHandler(key: CoroutineExceptionHandler.Key, private val viewModel: HomeFragmentViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d("Debug -- %s (info) -- %s", "REVIEW FLOW", "requestReview exception = ${exception.message}")
        // Reporting USER_ACTION_NONE makes the view model treat the failure the same way as a
        // review where the user did nothing.
        viewModel.onReviewAction(HomeFragmentViewModel.ReviewAction.USER_ACTION_NONE)
    }
}
