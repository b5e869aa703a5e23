/*
 * Wraps any composable content in a full-width box with a top gap, a theme-colored small-rounded
 * background and inner padding, aligning the content to the top start.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.spacing

// Full-width wrapper that draws a label item on a rounded-corner background.
@Composable
fun LabelItemRoundedCornerWrapper(
    isDarkBackground: Boolean = false,
    content: @Composable () -> Unit
) {
    // Padding is applied before the background, so the top gap stays outside the colored shape.
    val paddingModifier = Modifier
        .padding(top = MaterialTheme.spacing.spacing02)
        .fillMaxWidth()

    // The trailing padding comes after the background, so it insets the content from the
    // background's edges.
    Box(
        modifier = paddingModifier.background(
            if (isDarkBackground) {
                // When isDarkBackground is true, the toast message color is used instead of
                // surfaceOnSurface.
                MaterialTheme.extraColors.colorToastMessage
            } else {
                MaterialTheme.extraColors.surfaceOnSurface
            },
            shape = MaterialTheme.shapes.small
        ).padding(
            horizontal = MaterialTheme.spacing.spacing05,
            vertical = MaterialTheme.spacing.spacing04
        ),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
