package sg.zentanix.fragment

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ForwardClickHandler(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val fragment: TutorialFragment,
) : () -> Unit {
    override fun invoke() {
        // The tutorial has three pages; past the last one the registration checks start
        if (pagerState.currentPage + 1 < 3) {
            // animateScrollToPage suspends, so it runs in the passed scope instead of inside the
            // plain click callback.
            scope.launch {
                scrollToNextPage(pagerState)
            }
        } else {
            fragment.checksBeforeRegistration()
        }
    }
}
