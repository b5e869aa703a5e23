/*
 * Places an element in the band below logoRef and above guidelineMid, sized to the logo's
 * horizontal extent, when applied as a ConstraintLayout constrain block.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension


internal class LayoutLogoRowLambda(
    private val logoRef: ConstrainedLayoutReference,
    private val guidelineMid: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val spacing02: Dp,
    private val spacing03: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) = layoutLogoRow(constraintScope)

    fun layoutLogoRow(constraintScope: ConstrainScope) {
        // Top goes to logoRef.bottom with margin spacing02 and bottom goes to guidelineMid with
        // margin spacing03, so the element sits between the logo and the guideline.
        constraintScope.linkTo(
            logoRef.bottom,
            guidelineMid,
            spacing02,
            spacing03
        )
        // Start and end follow the logo's edges, and fillToConstraints below then makes the width
        // match the logo's width.
        constraintScope.linkTo(
            logoRef.start,
            logoRef.end
        )
        constraintScope.width = Dimension.fillToConstraints
    }
}
