/*
 * Draw callback that fills the whole draw area with one rectangle, using the color obtained from
 * colorState through SwipeDismissColors.readColor each time it draws.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Background drawer that paints using SwipeDismissColors.readColor. */
internal class DrawBackgroundLambda(
    private val colorState: State<Color>
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        drawBackground(scope)
    }

    fun drawBackground(scope: DrawScope) {
        scope.drawRect(color = SwipeDismissColors.readColor(colorState))
    }
}
