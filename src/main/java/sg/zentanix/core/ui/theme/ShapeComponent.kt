/*
 * Bundles a Material Shapes set with two single Shape values, circle and squircle.
 */
package sg.zentanix.core.ui.theme

import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Shape

data class ShapeComponent(val square: Shapes, val circle: Shape, val squircle: Shape)
