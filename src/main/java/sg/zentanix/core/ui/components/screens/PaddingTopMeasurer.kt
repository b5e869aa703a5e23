/*
 * Copies a measured layout height in pixels into both states each time it is invoked, e.g. a
 * 240px-tall node sets both to 240f.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

private class PaddingTopMeasurer(
    private val paddingTopFixed: MutableState<Float>,
    private val paddingTop: MutableState<Float>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        paddingTopFixed.value = it.size.height.toFloat()
        paddingTop.value = it.size.height.toFloat()
    }
}
