/*
 * Lays out the inside of a tertiary button: an optional spacer, an optional tinted icon and
 * optional text of at most two lines, each tagged with a layoutId. While inProgress, icon and text
 * are drawn fully transparent rather than removed, and each text layout reports its line count to
 * onLineCountSet.
 */
package sg.zentanix.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import core.toTextUnit

@Composable
private fun TertiaryButtonContent(
  @DrawableRes iconResId: Int?,
  buttonText: String?,
  inProgress: Boolean,
  textLineHeight: Dp,
  textColor: Color,
  buttonTextFixedSize: Boolean,
  contentDesc: String?,
  buttonTextAlign: TextAlign,
  onLineCountSet: ((Int) -> Unit)?,
) {
  // Spacer of 4 dp is added only when both an icon and non-blank text exist.
  if (iconResId != null && buttonText?.isNotBlank() == true) {
    Spacer(modifier = Modifier.width(width = 4.dp).layoutId(layoutId = "spacer"))
  }
  // Icon is sized square to textLineHeight; alpha 0 hides it while still keeping its layout space.
  iconResId?.let { imageResId ->
    Icon(modifier = Modifier.layoutId(layoutId = "icon").alpha(alpha = when (inProgress) {
      true -> {
        0F
      }
      else -> {
        1F
      }
    }).size(size = textLineHeight), painter = painterResource(id = imageResId), contentDescription = null, tint = textColor)
  }
  // Null, empty or whitespace-only text composes no Text at all.
  if (buttonText?.isNotBlank() == true) {
    Text(text = buttonText,
      style = when (buttonTextFixedSize) {
        true -> {
          // Rebuilds font size and line height from their raw numeric values through toTextUnit.
          MaterialTheme.typography.button.copy(fontSize = MaterialTheme.typography.button.fontSize.value.toTextUnit(), lineHeight = MaterialTheme.typography.button.lineHeight.value.toTextUnit())
        }
        else -> MaterialTheme.typography.button
      },
      modifier = Modifier.layoutId(layoutId = "buttonText").alpha(alpha = when (inProgress) {
        true -> {
          0F
        }
        else -> {
          1F
        }
      }).semantics(mergeDescendants = false) {
        // Without contentDesc this semantics block sets nothing.
        if (contentDesc != null) {
          contentDescription = contentDesc
        }
      },
      color = textColor,
      textAlign = buttonTextAlign,
      overflow = TextOverflow.Ellipsis,
      maxLines = 2,
      onTextLayout = {
        onLineCountSet?.invoke(it.lineCount)
      })
  }
}
