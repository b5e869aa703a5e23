/*
 * Builds the forward button's accessibility semantics as a function object that is passed straight
 * to Modifier.semantics, so the spoken description follows the pager's current page.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import o.AppResources

internal class ForwardButtonSemantics(
    private val pagerState: PagerState,
    private val fragment: TutorialFragment,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Pages are zero-based, so currentPage > 1 means index 2, the last of three pages; on page
        // 1 the ordinary description is used instead.
        semantics.contentDescription =
            if (pagerState.currentPage > 1) {
                fragment.getString(AppResources.StringIds.lastPageForwardButtonDescription)
            } else {
                fragment.getString(AppResources.StringIds.forwardButtonDescription)
            }

        semantics.testTag = "btnForward"
    }
}
