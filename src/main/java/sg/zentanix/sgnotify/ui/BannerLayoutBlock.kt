/*
 * Constraint block that places a banner beside a title. The banner's top lines up with the title's
 * top and its start follows the title's end. Its end stops spacing03 before the parent's end, and
 * its width wraps its content.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension


internal class BannerLayoutBlock(
    private val titleRef: ConstrainedLayoutReference,
    private val spacing03: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = layoutBanner(scope)

    fun layoutBanner(scope: ConstrainScope) {
        scope.top.linkTo(titleRef.top)
        scope.start.linkTo(titleRef.end)
        scope.end.linkTo(scope.parent.end, spacing03)
        scope.width = Dimension.wrapContent
    }
}
