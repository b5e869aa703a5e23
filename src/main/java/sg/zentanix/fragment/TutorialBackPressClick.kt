/*
 * Back-button click handler that passes taps through the fragment's debouncer before it steps the
 * tutorial pager back.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class TutorialBackPressClick(
    private val fragment: TutorialFragment,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : () -> Unit {

    override fun invoke() {
        // onBackPress runs only inside the block passed to the debouncer.
        fragment.debouncer.onClick {
            fragment.onBackPress(scope, pagerState)
        }
    }
}
