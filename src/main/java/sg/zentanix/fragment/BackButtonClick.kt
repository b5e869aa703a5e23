package sg.zentanix.fragment

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Handles a Back button press within the tutorial pager.
 *
 * Delegates to TutorialFragment.onBackPress with the captured scope and pager state.
 */
internal class BackButtonClick(
    private val fragment: TutorialFragment,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) {

    /**
     * Forwards the scope and pager state captured at construction on every press.
     */
    operator fun invoke() {
        fragment.onBackPress(scope, pagerState)
    }
}
