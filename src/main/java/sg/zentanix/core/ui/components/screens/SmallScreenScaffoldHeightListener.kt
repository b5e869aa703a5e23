/*
 * Writes the measured height of the layout it is attached to into a shared MutableState, in pixels
 * as a Float, each time layout coordinates arrive.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class SmallScreenScaffoldHeightListener(private val scaffoldHeight: MutableState<Float>) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        scaffoldHeight.value = coordinates.size.height.toFloat()
    }
}
