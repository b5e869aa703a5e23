package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import o.AnchorScope.HorizontalAnchor
import o.ConstraintRef
import o.ConstraintScope
import o.SizeSpec

// Start of class LogoRowConstraints
internal class LogoRowConstraints(
    private val logoRef: ConstraintRef,
    private val guidelineMid: HorizontalAnchor,
    private val spacing02: Dp,
    private val spacing03: Dp
) : (ConstraintScope) -> Unit {
    /**
     * Fits vertically between the logo bottom (spacing02 gap) and guidelineMid (spacing03 gap).
     * fillToConstraints between the logo's start and end makes it exactly as wide as the logo.
     */
    override fun invoke(scope: ConstraintScope) {
        scope.linkTo(logoRef.bottom, guidelineMid, spacing02, spacing03)
        scope.linkTo(logoRef.start, logoRef.end)
        scope.width = SizeSpec.fillToConstraints
    }
}
// End of class LogoRowConstraints
