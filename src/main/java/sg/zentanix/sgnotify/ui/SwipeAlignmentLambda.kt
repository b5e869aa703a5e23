/*
 * Supplier that picks where the swipe background content sits, re-reading dismissState's direction
 * on each call so the placement follows the gesture.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.material.ExperimentalMaterialApi

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.ui.Alignment

/** Alignment of the swipe background content for the current dismiss direction. */
@OptIn(ExperimentalMaterialApi::class)
internal class SwipeAlignmentLambda(
    private val dismissState: DismissState
) : () -> Alignment {

    override fun invoke(): Alignment = computeAlignment()

    fun computeAlignment(): Alignment =
        when (dismissState.dismissDirection) {
            null -> Alignment.Center
            // The content hugs the edge the swipe starts from, which is the side uncovered as the
            // item slides away.
            DismissDirection.StartToEnd -> Alignment.CenterStart
            DismissDirection.EndToStart -> Alignment.CenterEnd
        }
}
