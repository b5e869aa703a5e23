package sg.zentanix.core.ui.components.screens

import o.BannerState
import o.ConstraintScope

internal object ConsentLabelTextConstraints : (ConstraintScope) -> Unit {
    /**
     * Centred horizontally at wrapped width, with its top on the parent's bottom edge.
     */
    override fun invoke(constrainAs: ConstraintScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.bottom)
        constrainAs.width = BannerState.wrapContent
    }

}
