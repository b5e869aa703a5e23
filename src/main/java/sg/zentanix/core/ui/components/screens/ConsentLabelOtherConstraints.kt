package sg.zentanix.core.ui.components.screens

import o.ConstraintScope

internal object ConsentLabelOtherConstraints : (ConstraintScope) -> Unit {
    /**
     * Only top and end are linked, so this hugs the parent's end below its bottom.
     */
    override fun invoke(constrainAs: ConstraintScope) {
        constrainAs.top.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }

}
