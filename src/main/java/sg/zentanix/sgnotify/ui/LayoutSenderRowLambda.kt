/*
 * A constrain block that spans an element vertically from logoRef.top to readLogoRef.top, starts
 * it after senderRef and stretches its width to its constraints.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension


/**
 * Constraint block for the sender row; spacing04 is passed only with senderRef.end.
 */
internal class LayoutSenderRowLambda(
    private val logoRef: ConstrainedLayoutReference,
    private val readLogoRef: ConstrainedLayoutReference,
    private val senderRef: ConstrainedLayoutReference,
    private val spacing04: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) = layoutSenderRow(constraintScope)

    fun layoutSenderRow(constraintScope: ConstrainScope) {
        // Top links to logoRef.top and bottom links to readLogoRef.top, so at the default bias the
        // element is centered between those two lines.
        constraintScope.linkTo(
            logoRef.top,
            readLogoRef.top
        )
        // The horizontal position depends on senderRef alone, because no end edge is linked in
        // this block.
        constraintScope.start.linkTo(senderRef.end, spacing04)
        constraintScope.width = Dimension.fillToConstraints
    }
}
