/*
 * Supplier of the swipe background color, re-reading dismissState's direction on each call; the
 * resting state shares the start-to-end color.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.material.ExperimentalMaterialApi

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.ui.graphics.Color

/** Background color for the current dismiss direction. */
@OptIn(ExperimentalMaterialApi::class)
internal class SwipeBackgroundColorLambda(
    private val dismissState: DismissState,
    private val backgroundColor: Pair<Color, Color>
) : () -> Color {

    override fun invoke(): Color = computeBackgroundColor()

    fun computeBackgroundColor(): Color =
        when (dismissState.dismissDirection) {
            // Example: backgroundColor = (Color.Green, Color.Red) gives Green while idle or
            // swiping start-to-end, and Red while swiping end-to-start.
            DismissDirection.StartToEnd, null -> backgroundColor.first
            DismissDirection.EndToStart -> backgroundColor.second
        }
}
