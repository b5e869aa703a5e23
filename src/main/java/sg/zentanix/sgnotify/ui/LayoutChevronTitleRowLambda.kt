/*
 * When applied as a constrain block, this sets top to chevronIconRef.top, bottom to pinRef.top and
 * start to titleRef.end plus spacing03.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension


internal class LayoutChevronTitleRowLambda(
    private val chevronIconRef: ConstrainedLayoutReference,
    private val pinRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference,
    private val spacing03: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) = layoutChevronTitleRow(constraintScope)

    fun layoutChevronTitleRow(constraintScope: ConstrainScope) {
        constraintScope.linkTo(
            chevronIconRef.top,
            pinRef.top
        )
        constraintScope.start.linkTo(titleRef.end, spacing03)
        // The width stretches to the horizontal constraints instead of wrapping content, and only
        // the start edge is linked in this block.
        constraintScope.width = Dimension.fillToConstraints
    }
}
