package sg.zentanix.core.ui.components

import shared.BannerState
import shared.ConstraintChain
import shared.ConstraintScope

/**
 * Constraints that place the back icon between the parent's start
 * and the back icon guideline
 */
private class BackIconConstraints(
    private val backIconGuideLine: ConstraintChain.HorizontalAnchor
) : (ConstraintScope) -> Unit {
    override fun invoke(constrainAs: ConstraintScope) {
        constrainAs.centerHorizontallyTo(BannerState.parent.asAnchor())
        constrainAs.centerVerticallyTo(BannerState.parent.asAnchor())
        // The horizontal extent runs from the parent's start to the back icon guideline, and top
        // and bottom pin to the parent's edges.
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(backIconGuideLine)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
