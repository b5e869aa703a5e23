/*
 * Shared theme shapes: a Material Shapes set from Radius.small, medium and large, a squircle
 * outline made of four cubic curves, and a modifier that makes a node square.
 */
package sg.zentanix.core.ui.theme

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

val SpmDefaultShapes = Shapes(
    small = RoundedCornerShape(Radius.small),
    medium = RoundedCornerShape(Radius.medium),
    large = RoundedCornerShape(Radius.large),
)

internal val SquircleShape = GenericShape { size, _ ->
    val width = size.width
    val height = size.height

    val inset = 0.1f

    moveTo(width / 2f, 0f)
    // The path runs counterclockwise between edge midpoints, starting at top center. Control
    // points sit 10% in from each corner, for example (10,0) and (0,10) on a 100x100 box, so
    // corners stay nearly square.
    cubicTo(width * inset, 0f, 0f, height * inset, 0f, height * 0.5f)
    cubicTo(0f, height * 0.9f, width * inset, height, width * 0.5f, height)
    cubicTo(width * 0.9f, height, width, height * 0.9f, width, height * 0.5f)
    cubicTo(width, height * inset, width * 0.9f, 0f, width * 0.5f, 0f)
    close()
}

fun Modifier.circleLayout(): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // A 40x20 child gives a 40x40 box, with the child centred at (0,10).
    val length: Int = kotlin.math.max(placeable.height, placeable.width)
    layout(length, length) {
        placeable.placeRelative((length - placeable.width) / 2, (length - placeable.height) / 2)
    }
}
