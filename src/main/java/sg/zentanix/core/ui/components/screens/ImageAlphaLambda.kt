/*
 * Applies one state float as both alpha and uniform scale; at 0.5 the image draws half transparent
 * at half size.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

private class ImageAlphaLambda(
    private val imageAlpha: State<Float>
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = imageAlpha.value
        graphicsLayer.scaleX = imageAlpha.value
        graphicsLayer.scaleY = imageAlpha.value
    }
}
