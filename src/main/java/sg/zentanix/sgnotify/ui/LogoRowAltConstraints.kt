package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import o.AnchorScope.HorizontalAnchor
import o.ConstraintRef
import o.ConstraintScope
import o.SizeSpec

// Start of class LogoRowAltConstraints
internal class LogoRowAltConstraints(
    private val logoRef: ConstraintRef,
    private val guidelineMid: HorizontalAnchor,
    private val spacing02: Dp,
    private val spacing03: Dp
) : (ConstraintScope) -> Unit {
    /**
     * Fits between the logo bottom (spacing02 gap) and guidelineMid (spacing03 gap). Its width is
     * stretched to the logo's start-to-end span, so it matches the logo width.
     */
    override fun invoke(scope: ConstraintScope) {
        scope.linkTo(logoRef.bottom, guidelineMid, spacing02, spacing03)
        scope.linkTo(logoRef.start, logoRef.end)
        scope.width = SizeSpec.fillToConstraints
    }
}
// End of class LogoRowAltConstraints
