package sg.zentanix.core.ui.components.screens

import o.BannerState
import o.ConstraintRef
import o.ConstraintScope

internal class ConsentLabelSpacerConstraints(
    private val spacerRef: ConstraintRef) : (ConstraintScope) -> Unit {
    /**
     * Centred between the parent's edges at wrapped width. The top aligns with spacerRef's top,
     * not below it.
     */
    override fun invoke(constrainAs: ConstraintScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(spacerRef.top)
        constrainAs.width = BannerState.wrapContent
    }
}
