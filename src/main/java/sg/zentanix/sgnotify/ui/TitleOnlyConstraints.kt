/*
 * Pins a child to the parent's bottom and centres it horizontally between the title's start and
 * end edges.
 */
package sg.zentanix.sgnotify.ui

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

// Start of class TitleOnlyConstraints
internal class TitleOnlyConstraints(
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.linkTo(titleRef.start, titleRef.end)
    }
}
// End of class TitleOnlyConstraints
