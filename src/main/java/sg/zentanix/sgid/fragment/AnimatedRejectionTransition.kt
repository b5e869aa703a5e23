/*
 * Supplies the single content transform for the request screen's animated switch between its two
 * states.
 */
package sg.zentanix.sgid.fragment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.togetherWith
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

internal object AnimatedRejectionTransition {
    fun transition(receiver: AnimatedContentTransitionScope<Boolean>): ContentTransform {
        // Entry uses plus the full width and exit minus the full width, so new content slides in
        // from the right while old content slides out left.
        return slideInHorizontally(initialOffsetX = SlideInOffset) togetherWith
                slideOutHorizontally(targetOffsetX = SlideOutOffset)
    }
}
