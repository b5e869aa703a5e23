/*
 * A constrain block whose start and top anchors depend on isThread, which is fixed at
 * construction. The bottom link and the width rule are the same in both cases.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension


internal class LayoutThreadOrTitleAltLambda(
    private val isThread: Boolean,
    private val msgTitleRef: ConstrainedLayoutReference,
    private val spacing03: Dp,
    private val chevronIconRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference,
    private val pinRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) = layoutThreadOrTitleAlt(constraintScope)

    fun layoutThreadOrTitleAlt(constraintScope: ConstrainScope) {
        // If isThread is true, the start sits spacing03 past msgTitleRef.end and the top aligns
        // with chevronIconRef.top. Otherwise the start and top follow titleRef directly with zero
        // margin.
        if (isThread) {
            constraintScope.start.linkTo(msgTitleRef.end, spacing03)
            constraintScope.top.linkTo(chevronIconRef.top)
        } else {
            constraintScope.start.linkTo(titleRef.end)
            constraintScope.top.linkTo(titleRef.top)
        }
        // Both branches end with the bottom on pinRef.top, so the element runs from whichever top
        // anchor was chosen down to the pin.
        constraintScope.bottom.linkTo(
            pinRef.top
        )
        constraintScope.width = Dimension.fillToConstraints
    }
}
