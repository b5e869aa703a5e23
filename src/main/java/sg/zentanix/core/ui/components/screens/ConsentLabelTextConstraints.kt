/*
 * Centres a composable horizontally at its own width, because both sides link to the parent with
 * wrapContent width. Its top is placed on the parent's bottom edge.
 */
package sg.zentanix.core.ui.components.screens

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainScope

internal object ConsentLabelTextConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.bottom)
        constrainAs.width = Dimension.wrapContent
    }

}
