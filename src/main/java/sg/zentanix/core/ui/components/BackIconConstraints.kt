package sg.zentanix.core.ui.components

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraints that place the back icon between the parent's start
 * and the back icon guideline
 */
internal class BackIconConstraints(
    private val backIconGuideLine: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        constrainAs.centerVerticallyTo(constrainAs.parent)
        // The horizontal extent runs from the parent's start to the back icon guideline, and top
        // and bottom pin to the parent's edges.
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(backIconGuideLine)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
