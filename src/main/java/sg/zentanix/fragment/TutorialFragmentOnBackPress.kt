/*
 * Suspending back step for the tutorial pager: it scrolls one page back with animation and logs an
 * IllegalArgumentException instead of throwing it.
 */
package sg.zentanix.fragment

import timber.log.Timber
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class TutorialFragmentOnBackPress(
    private val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A back press during a scroll already in progress is ignored.
            if (!pagerState.isScrollInProgress) {
                // From page 3 this animates to page 2.
                pagerState.animateScrollToPage(pagerState.currentPage - 1)
            }
        } catch (ex: IllegalArgumentException) {
            Timber.d(
                null as Throwable?,
                "Debug -- %s error occurred, exception message -- %s",
                "onBackPress",
                ex.message.toString()
            )
        }
    }
}
