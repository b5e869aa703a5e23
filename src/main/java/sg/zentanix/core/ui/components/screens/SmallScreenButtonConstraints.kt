/*
 * Builds the vertical and horizontal links for a button-area composable on small screens, with the
 * loading flag choosing which anchor its top edge uses.
 */
package sg.zentanix.core.ui.components.screens

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

internal class SmallScreenButtonConstraints(
    private val loading: Boolean,
    private val buttonRef: ConstrainedLayoutReference
) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(
            constrainAs.parent.top
        )
        // While loading, the top links to the parent's bottom. Otherwise it follows buttonRef's
        // top, so the position changes with that button.
        if (loading) {
            constrainAs.top.linkTo(
                constrainAs.parent.bottom
            )
        } else constrainAs.top.linkTo(
            buttonRef.top
        )
        constrainAs.start.linkTo(
            constrainAs.parent.start
        )
        constrainAs.end.linkTo(
            constrainAs.parent.end
        )
        // wrapContent sizes the composable to its content instead of stretching it between the
        // linked edges.
        constrainAs.width = Dimension.wrapContent
        constrainAs.height = Dimension.wrapContent
    }
}
