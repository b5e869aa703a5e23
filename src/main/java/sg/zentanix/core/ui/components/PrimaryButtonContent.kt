/*
 * Emits the parts of a primary button: an optional spacer, an optional icon and an optional label.
 * Each part is tagged with a layoutId so an enclosing layout can place it by id. While inProgress,
 * the icon and label stay in the composition but are drawn fully transparent, so the button keeps
 * its size. The label reports its line count through PrimaryButtonLineCountListener.
 */
package sg.zentanix.core.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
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

private class PrimaryButtonContent(
    val iconResId: Int?,
    val buttonText: String?,
    val buttonColors: ButtonColors,
    val enabled: Boolean,
    val inProgress: Boolean,
    val textLineHeight: Dp,
    val onLineCountSet: ((Int) -> Unit)?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The spacer is added only when both an icon and a label exist. For example, an icon with
        // text " " counts as blank, so no spacer and no label appear.
        if (iconResId != null && !buttonText.isNullOrBlank()) {
            Spacer(
                modifier = Modifier
                    .width(8.dp)
                    .layoutId("spacer")
            )
        }
        if (iconResId != null) {
            // The icon is a square sized to textLineHeight and is tinted with the same
            // enabled-dependent content color as the text.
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
            // The label wraps to at most two lines and then ends with an ellipsis. Because
            // remember is keyed on onLineCountSet, the listener is reused until that callback
            // changes.
            Text(
                text = buttonText,
                modifier = Modifier
                    .layoutId("buttonText")
                    .alpha(if (inProgress) 0f else 1f),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                onTextLayout = remember(onLineCountSet) { PrimaryButtonLineCountListener(onLineCountSet) },
                style = MaterialTheme.typography.button
            )
        }
    }
}
