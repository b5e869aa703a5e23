/*
 * Constraint block for a label placed against a given spacer. Linking both start and end to the
 * parent with wrapContent width centres it horizontally at its own width, and its top lines up
 * with the spacer's top.
 */
package sg.zentanix.core.ui.components.screens

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

internal class ConsentLabelSpacerConstraints(
    private val spacerRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(spacerRef.top)
        constrainAs.width = Dimension.wrapContent
    }
}
