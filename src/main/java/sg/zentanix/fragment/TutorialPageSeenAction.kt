/*
 * Page-change action that records tutorial completion and whether the back button is available.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.pager.PagerState

internal class TutorialPageSeenAction(
    private val pagerState: PagerState,
    private val fragment: TutorialFragment,
) : () -> Unit {

    override fun invoke() {
        val pageIndex = pagerState.currentPage

        // Once TUTORIAL_SEEN is true, reaching index 2 again writes nothing.
        if (!fragment.sharedPreferences.getBoolean(
                "TUTORIAL_SEEN",
                false
            )
        ) {
            if (pageIndex == 2) {
                fragment.editor.putBoolean("TUTORIAL_SEEN", true).apply()
            }
        }

        // Going back is allowed on every page except index 0.
        fragment.viewModel.setCanGoBack(pageIndex != 0)
    }
}
