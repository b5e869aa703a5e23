/*
 * Turns a float state into a vertical pixel offset, rounding to the nearest pixel, so 12.6 becomes
 * (0, 13); density is unused.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

private class ImageOffsetLambda(
    private val imageOffset: State<Float>
) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset {
        return IntOffset(0, imageOffset.value.roundToInt())
    }
}
