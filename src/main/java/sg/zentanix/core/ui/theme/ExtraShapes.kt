/*
 * Builds one shared ShapeComponent from Material Shapes with small, medium and large corners sized
 * by Radius, plus a circle and SquircleShape.
 */
package sg.zentanix.core.ui.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes

object ExtraShapes {

    /**
     * These are declared before shapes, which reads them during initialization.
     */
    private val circleShape = CircleShape
    private val squircleShape: GenericShape = SquircleShape

    val shapes: ShapeComponent =
        ShapeComponent(
            Shapes(
                small = RoundedCornerShape(Radius.small),
                medium = RoundedCornerShape(Radius.medium),
                large = RoundedCornerShape(Radius.large),
            ),
            circleShape,
            squircleShape,
        )
}
