package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import o.AnchorScope.HorizontalAnchor
import o.ConstraintRef
import o.ConstraintScope
import o.SizeSpec

// Start of class SenderRowAltConstraints
internal class SenderRowAltConstraints(
    private val spacing04: Dp,
    private val guidelineMid: HorizontalAnchor,
    private val spacing03: Dp,
    private val unreadCountRef: ConstraintRef,
    private val senderRef: ConstraintRef
) : (ConstraintScope) -> Unit {
    /**
     * Same links as SenderRowWithClickConstraints. A layout change made in one class does not
     * reach the other, so both must be edited together.
     */
    override fun invoke(scope: ConstraintScope) {
        scope.start.linkTo(scope.parent.start, spacing04)
        scope.top.linkTo(guidelineMid, spacing03)
        scope.bottom.linkTo(unreadCountRef.bottom)
        scope.baseline.linkTo(senderRef.baseline, 0.dp, 0.dp)
        scope.width = SizeSpec.fillToConstraints
    }
}
// End of class SenderRowAltConstraints
