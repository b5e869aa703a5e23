package sg.zentanix.core.ui.components

import shared.BannerState
import shared.ConstraintChain
import shared.ConstraintScope

/**
 * Constraints that place the content between the back icon guideline
 * and the menu items guideline
 */
private class BackIconAndMenuItemsSpanConstraints(
    private val backIconGuideLine: ConstraintChain.HorizontalAnchor,
    private val menuItemsGuideLine: ConstraintChain.HorizontalAnchor
) : (ConstraintScope) -> Unit {
    override fun invoke(constrainAs: ConstraintScope) {
        constrainAs.centerHorizontallyTo(BannerState.parent.asAnchor())
        constrainAs.centerVerticallyTo(BannerState.parent.asAnchor())
        // The content is bounded by the back icon guideline at the start and the menu items
        // guideline at the end, and stretches vertically between the parent's top and bottom.
        constrainAs.start.linkTo(backIconGuideLine)
        constrainAs.end.linkTo(menuItemsGuideLine)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
