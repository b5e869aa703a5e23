/*
 * Holds an observable Boolean flag and message text, and derives a text color from the flag.
 */
package sg.zentanix.core.ui.components.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class PinScreenErrorState(
    val isError: MutableState<Boolean>,
    val text: MutableState<String>,
) {
    /**
     * Read during composition, so a change to isError switches readers between the theme's error
     * and onSurface colors.
     */
    val textColor: Color
        @Composable
        get() = if (isError.value) MaterialTheme.colors.error else MaterialTheme.colors.onSurface
}
