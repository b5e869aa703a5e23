/*
 * Positions one element in a ConstraintLayout row when applied as a constrain block. It places the
 * element's top at chevronIconRef.top and its bottom at pinRef.top, and starts it spacing03 after
 * titleRef's end.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension


/**
 * Constraint block for the chevron and pin row; titleRef is used only for the start offset by
 * spacing03.
 */
internal class LayoutChevronPinRowLambda(
    private val chevronIconRef: ConstrainedLayoutReference,
    private val pinRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference,
    private val spacing03: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) = layoutChevronPinRow(constraintScope)

    fun layoutChevronPinRow(constraintScope: ConstrainScope) {
        // Passing two horizontal anchors links top and bottom together, so at the default bias the
        // element is centered vertically between the chevron's top and the pin's top.
        constraintScope.linkTo(
            chevronIconRef.top,
            pinRef.top
        )
        constraintScope.start.linkTo(titleRef.end, spacing03)
        constraintScope.width = Dimension.fillToConstraints
    }
}
