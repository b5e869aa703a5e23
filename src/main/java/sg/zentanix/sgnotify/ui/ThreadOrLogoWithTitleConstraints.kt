/*
 * Lays out a child to the right of the sender, choosing by isThread. In a thread it sits
 * vertically between the chevron and the unread count and is also horizontally linked to the
 * chevron's edges. Otherwise it spans from the logo top to the unread-count top.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Start of class ThreadOrLogoWithTitleConstraints
internal class ThreadOrLogoWithTitleConstraints(
    private val isThread: Boolean,
    private val chevronIconRef: ConstrainedLayoutReference,
    private val unreadCountRef: ConstrainedLayoutReference,
    private val spacing03: Dp,
    private val senderRef: ConstrainedLayoutReference,
    private val logoRef: ConstrainedLayoutReference,
    private val spacing04: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        if (isThread) {
            // Top anchor, bottom anchor and top margin, so spacing03 is the gap under the chevron.
            scope.linkTo(chevronIconRef.bottom, unreadCountRef.top, spacing03)
            scope.linkTo(chevronIconRef.start, chevronIconRef.end)
            // The sender gap is spacing03 in a thread and spacing04 otherwise.
            scope.start.linkTo(senderRef.end, spacing03)
        } else {
            scope.linkTo(logoRef.top, unreadCountRef.top)
            scope.start.linkTo(senderRef.end, spacing04)
        }
        // Applied in both branches, so the width always follows the horizontal constraints.
        scope.width = Dimension.fillToConstraints
    }
}
// End of class ThreadOrLogoWithTitleConstraints
