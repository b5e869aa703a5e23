/*
 * Applies the same layout as the non-span variant, placing a child between the back-icon and
 * menu-items guidelines at full parent height.
 */
package sg.zentanix.core.ui.components

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraints that place the content between the back icon guideline
 * and the menu items guideline
 */
internal class BackIconAndMenuItemsSpanConstraints(
    private val backIconGuideLine: ConstraintLayoutBaseScope.VerticalAnchor,
    private val menuItemsGuideLine: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        constrainAs.centerVerticallyTo(constrainAs.parent)
        // These start and end links replace the horizontal parent links set by
        // centerHorizontallyTo, so horizontal space comes from the two guidelines only.
        constrainAs.start.linkTo(backIconGuideLine)
        constrainAs.end.linkTo(menuItemsGuideLine)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
