/*
 * Shows a fixed description string as one lazy list item, in body2 text with the theme's onSurface
 * colour; the LazyItemScope argument is never used.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Suppress("UNUSED_EXPRESSION", "DEBUG_OBJECT_NODE_COMPRESSION", "ObjectPropertyName", "UNCHECKED_CAST", "NAME_SHADOWING", "FunctionName", "CascadeIf", "UnusedDataClassCopyResult", "UnsafeCallOnNullableType")
internal class ContactUsDescriptionContent(
  private val descString: String,
) {
  @Composable
  operator fun invoke(
    @Suppress("UNUSED_PARAMETER")
    it: LazyItemScope,
  ): Unit {
    Text(text= descString, color= MaterialTheme.colors.onSurface, style= MaterialTheme.typography.body2)
  }
}
