package sg.zentanix.sgnotify.ui

import o.ConstraintRef
import o.ConstraintScope

// Start of class LogoAndTitleConstraints
internal class LogoAndTitleConstraints(
    private val logoRef: ConstraintRef,
    private val titleRef: ConstraintRef
) : (ConstraintScope) -> Unit {
    /**
     * Top is aligned with the logo's top and centred horizontally within the title's start-to-end
     * span.
     */
    override fun invoke(scope: ConstraintScope) {
        scope.top.linkTo(logoRef.top)
        scope.linkTo(titleRef.start, titleRef.end)
    }
}
// End of class LogoAndTitleConstraints
