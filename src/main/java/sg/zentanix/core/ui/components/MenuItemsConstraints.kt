package sg.zentanix.core.ui.components

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraints that place the menu items between the menu items guideline
 * and the parent's end
 */
internal class MenuItemsConstraints(
    private val menuItemsGuideLine: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        constrainAs.centerVerticallyTo(constrainAs.parent)
        // The horizontal extent runs from the menu items guideline to the parent's end, and top
        // and bottom pin to the parent's edges.
        constrainAs.start.linkTo(menuItemsGuideLine)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
