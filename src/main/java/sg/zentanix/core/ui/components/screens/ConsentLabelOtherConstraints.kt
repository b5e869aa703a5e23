/*
 * Pins a composable's top to the parent's bottom and its end to the parent's end, so it is
 * right-aligned.
 */
package sg.zentanix.core.ui.components.screens

import androidx.constraintlayout.compose.ConstrainScope

internal object ConsentLabelOtherConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }

}
