/*
 * Draws a button body as a centred Row whose background is chosen by the enabled flag, with the
 * caller's content inside. Because the background comes before the padding in the modifier chain,
 * the brush also covers the padded area.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

class GradientButtonContent(
    private val enabled: Boolean,
    private val gradient: Brush,
    private val disabledGradient: Brush,
    private val contentPadding: PaddingValues,
    private val contentDesc: String?,
    private val content: @Composable RowScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        // defaultMinSize applies Material's button minimum, so short content still gets a
        // full-size button box.
        androidx.compose.foundation.layout.Row(
            modifier = androidx.compose.ui.Modifier
                .defaultMinSize(androidx.compose.material.ButtonDefaults.MinWidth, androidx.compose.material.ButtonDefaults.MinHeight)
                .background(
                    brush = if (enabled) gradient else disabledGradient
                )
                .padding(contentPadding)
                .semantics(mergeDescendants = false) { 
                    // The description is set only when one is given, and mergeDescendants = false
                    // keeps the children's own semantics separate.
                    contentDesc?.let { this.contentDescription = it } 
                },
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            // The content runs in RowScope, so it can use Row-only modifiers.
            content()
        }
    }
}
