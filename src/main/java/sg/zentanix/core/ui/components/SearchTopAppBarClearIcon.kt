/*
 * Draws the filled close glyph in iconColor for the top app bar's clear button, at Icon's default
 * size because no modifier is passed.
 */
package sg.zentanix.core.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class SearchTopAppBarClearIcon(
    private val iconColor: Color
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "",
            tint = iconColor
        )
    }
}
