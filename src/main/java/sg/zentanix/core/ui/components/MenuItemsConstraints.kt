package sg.zentanix.core.ui.components

import shared.BannerState
import shared.ConstraintChain
import shared.ConstraintScope

/**
 * Constraints that place the menu items between the menu items guideline
 * and the parent's end
 */
private class MenuItemsConstraints(
    private val menuItemsGuideLine: ConstraintChain.HorizontalAnchor
) : (ConstraintScope) -> Unit {
    override fun invoke(constrainAs: ConstraintScope) {
        constrainAs.centerHorizontallyTo(BannerState.parent.asAnchor())
        constrainAs.centerVerticallyTo(BannerState.parent.asAnchor())
        // The horizontal extent runs from the menu items guideline to the parent's end, and top
        // and bottom pin to the parent's edges.
        constrainAs.start.linkTo(menuItemsGuideLine)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
