/*
 * Constraint block that places a composable's top edge on the parent's bottom edge and sets
 * nothing else.
 */
package sg.zentanix.core.ui.components.screens

import androidx.constraintlayout.compose.ConstrainScope

internal object ConsentDrawerBottomButtonsConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.bottom)
    }

}
