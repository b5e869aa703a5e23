/*
 * Emits a secondary button's optional spacer, icon and text as children tagged with layout ids
 * "spacer", "icon" and "buttonText", so the parent layout can place them by id. Null or blank text
 * counts as absent, and in-progress state hides content without removing it.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonColors
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class SecondaryButtonContent(
    private val iconResId: Int?,
    private val buttonText: String?,
    private val buttonColors: ButtonColors,
    private val enabled: Boolean,
    private val inProgress: Boolean,
    private val textLineHeight: Dp,
    private val onLineCountSet: ((Int) -> Unit)?,
) {
    @Composable
    operator fun invoke() {
        // The 8dp spacer appears only when both an icon and non-blank text are shown; icon-only or
        // text-only buttons get no gap.
        if (iconResId != null && !buttonText.isNullOrBlank()) {
            Spacer(
                modifier = Modifier
                    .width(8.dp)
                    .layoutId("spacer"),
            )
        }
        if (iconResId != null) {
            // While in progress, alpha 0 hides the icon but keeps its slot, and sizing it to
            // textLineHeight matches it to one line of text.
            Icon(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier
                    .layoutId("icon")
                    .alpha(if (inProgress) 0f else 1f)
                    .size(textLineHeight),
                tint = buttonColors.contentColor(enabled).value,
            )
        }
        if (!buttonText.isNullOrBlank()) {
            // Text is capped at two lines with an ellipsis, and the listener is remembered per
            // onLineCountSet so a new callback gets a new listener.
            Text(
                text = buttonText,
                modifier = Modifier
                    .layoutId("buttonText")
                    .alpha(if (inProgress) 0f else 1f),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                onTextLayout = remember(onLineCountSet) { SecondaryLineCountListener(onLineCountSet) },
                style = MaterialTheme.typography.button,
            )
        }
    }
}
