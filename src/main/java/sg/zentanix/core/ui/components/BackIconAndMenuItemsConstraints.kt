package sg.zentanix.core.ui.components

import shared.BannerState
import shared.ConstraintChain
import shared.ConstraintScope

/**
 * Constraints that place the content between the back icon guideline
 * and the menu items guideline
 */
private class BackIconAndMenuItemsConstraints(
    private val backIconGuideLine: ConstraintChain.HorizontalAnchor,
    private val menuItemsGuideLine: ConstraintChain.HorizontalAnchor
) : (ConstraintScope) -> Unit {
    override fun invoke(constrainAs: ConstraintScope) {
        constrainAs.centerHorizontallyTo(BannerState.parent.asAnchor())
        constrainAs.centerVerticallyTo(BannerState.parent.asAnchor())
        // The horizontal extent runs from the back icon guideline to the menu items guideline, and
        // top and bottom pin to the parent so the content fills its height.
        constrainAs.start.linkTo(backIconGuideLine)
        constrainAs.end.linkTo(menuItemsGuideLine)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
