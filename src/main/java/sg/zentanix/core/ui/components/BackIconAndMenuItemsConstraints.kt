/*
 * Positions a ConstraintLayout child between two vertical guidelines while keeping it tied to the
 * parent's top and bottom.
 */
package sg.zentanix.core.ui.components

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraints that place the content between the back icon guideline
 * and the menu items guideline
 */
internal class BackIconAndMenuItemsConstraints(
    private val backIconGuideLine: ConstraintLayoutBaseScope.VerticalAnchor,
    private val menuItemsGuideLine: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Centering first links start and end to the parent, then the later start and end links
        // replace those ends, so the child centers in the guideline band.
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        constrainAs.centerVerticallyTo(constrainAs.parent)
        constrainAs.start.linkTo(backIconGuideLine)
        constrainAs.end.linkTo(menuItemsGuideLine)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
