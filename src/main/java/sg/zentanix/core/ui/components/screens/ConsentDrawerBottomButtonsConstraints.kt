package sg.zentanix.core.ui.components.screens

import o.ConstraintScope

internal object ConsentDrawerBottomButtonsConstraints : (ConstraintScope) -> Unit {
    /**
     * The top sits on the parent's bottom edge, so the buttons start below the parent.
     */
    override fun invoke(constrainAs: ConstraintScope) {
        constrainAs.top.linkTo(constrainAs.parent.bottom)
    }

}
