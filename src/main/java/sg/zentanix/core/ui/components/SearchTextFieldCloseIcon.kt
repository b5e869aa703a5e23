/*
 * Draws the close icon of a search text field, tinted with the field's text color.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class SearchTextFieldCloseIcon(
    private val textColor: Color
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // Padding is applied before size, so the 20 dp glyph sits inside an 8 dp margin on each
        // side and takes 36 dp square in all.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "",
            modifier = Modifier
                .padding(8.dp)
                .size(20.dp),
            tint = textColor
        )
    }
}
