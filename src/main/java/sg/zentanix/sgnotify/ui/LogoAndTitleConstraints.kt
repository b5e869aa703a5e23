/*
 * Aligns a child's top with the logo's top and centres it horizontally between the title's start
 * and end edges.
 */
package sg.zentanix.sgnotify.ui

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

// Start of class LogoAndTitleConstraints
internal class LogoAndTitleConstraints(
    private val logoRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(logoRef.top)
        // Two-anchor horizontal link with no margins, so the child is centred between both title
        // edges.
        scope.linkTo(titleRef.start, titleRef.end)
    }
}
// End of class LogoAndTitleConstraints
