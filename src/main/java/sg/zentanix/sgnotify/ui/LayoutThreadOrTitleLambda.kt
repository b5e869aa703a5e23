/*
 * Builds constraints for an element whose anchors depend on the isThread flag captured at
 * construction. The flag selects either msgTitleRef and the chevron, or titleRef, for the start
 * and top edges, and pinRef.top bounds the bottom in both cases.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension


internal class LayoutThreadOrTitleLambda(
    private val isThread: Boolean,
    private val msgTitleRef: ConstrainedLayoutReference,
    private val spacing03: Dp,
    private val chevronIconRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference,
    private val pinRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) = layoutThreadOrTitle(constraintScope)

    fun layoutThreadOrTitle(constraintScope: ConstrainScope) {
        // Thread rows anchor start to msgTitleRef with spacing03 and top to the chevron. Other rows
        // anchor both to titleRef, with no spacing argument.
        if (isThread) {
            constraintScope.start.linkTo(msgTitleRef.end, spacing03)
            constraintScope.top.linkTo(chevronIconRef.top)
        } else {
            constraintScope.start.linkTo(titleRef.end)
            constraintScope.top.linkTo(titleRef.top)
        }
        // This runs after either branch, so the pin's top edge caps the element whichever anchors
        // were chosen above.
        constraintScope.bottom.linkTo(
            pinRef.top
        )
        // Only start is linked horizontally in either branch, and the width fills those
        // constraints instead of wrapping content.
        constraintScope.width = Dimension.fillToConstraints
    }
}
