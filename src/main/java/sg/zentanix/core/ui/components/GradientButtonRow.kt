/*
 * Paints a horizontally and vertically centered row of button content over one of two gradients,
 * picked by the enabled flag. It pads the content inside that background and gives the row a
 * content description for accessibility. Text inside the row inherits the theme's button text
 * style.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

@Composable
fun GradientButtonContent(
    enabled: Boolean,
    gradient: Brush,
    disabledGradient: Brush,
    contentPadding: PaddingValues,
    contentDesc: String,
    content: @Composable RowScope.() -> Unit,
) {
    // Wrapping the Row means any Text in content uses button typography unless it sets its own
    // style.
    ProvideTextStyle(
        value = MaterialTheme.typography.button
    ) {
        Row(
            modifier = Modifier
                .let {
                    // Background comes before padding, so the gradient also fills the padded
                    // margin.
                    if (enabled) {
                        it.background(gradient)
                    } else {
                        it.background(disabledGradient)
                    }
                }
                .padding(contentPadding)
                .semantics { contentDescription = contentDesc },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}
