/*
 * Pins a child to the parent's bottom and centres it horizontally up to the parent's end. In a
 * thread the span starts at the message title's start; otherwise it starts at the title's end.
 */
package sg.zentanix.sgnotify.ui

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstrainScope

// Start of class TitleByThreadConstraints
internal class TitleByThreadConstraints(
    private val isThread: Boolean,
    private val msgTitleRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        if (isThread) {
            scope.linkTo(msgTitleRef.start, scope.parent.end)
            // The early return keeps the two horizontal links mutually exclusive.
            return
        }
        scope.linkTo(titleRef.end, scope.parent.end)
    }
}
// End of class TitleByThreadConstraints
