/*
 * Positions a sender-row child spacing04 in from the parent's start edge. Vertically it sits
 * spacing03 below the middle guideline, with its bottom tied to the unread-count bottom and its
 * baseline matched to the sender text.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Start of class SenderRowAltConstraints
internal class SenderRowAltConstraints(
    private val spacing04: Dp,
    private val guidelineMid: HorizontalAnchor,
    private val spacing03: Dp,
    private val unreadCountRef: ConstrainedLayoutReference,
    private val senderRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, spacing04)
        // The guideline is the shared split between the logo area above and this row below.
        scope.top.linkTo(guidelineMid, spacing03)
        scope.bottom.linkTo(unreadCountRef.bottom)
        // Zero margin and zero gone-margin, so the text baselines line up exactly even when the
        // sender view is gone.
        scope.baseline.linkTo(senderRef.baseline, 0.dp, 0.dp)
        // Width is derived from the horizontal constraints instead of the content size.
        scope.width = Dimension.fillToConstraints
    }
}
// End of class SenderRowAltConstraints
