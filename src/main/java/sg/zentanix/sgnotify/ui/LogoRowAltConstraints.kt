/*
 * Places a child vertically between the logo's bottom and the middle guideline, with spacing02
 * above and spacing03 below. It is centred under the logo and stretched to the logo's width.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Start of class LogoRowAltConstraints
internal class LogoRowAltConstraints(
    private val logoRef: ConstrainedLayoutReference,
    private val guidelineMid: HorizontalAnchor,
    private val spacing02: Dp,
    private val spacing03: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Arguments are top anchor, bottom anchor, top margin and bottom margin, in that order.
        scope.linkTo(logoRef.bottom, guidelineMid, spacing02, spacing03)
        scope.linkTo(logoRef.start, logoRef.end)
        // Width comes from the start and end links, so the child spans exactly the logo's width
        // rather than its content width.
        scope.width = Dimension.fillToConstraints
    }
}
// End of class LogoRowAltConstraints
