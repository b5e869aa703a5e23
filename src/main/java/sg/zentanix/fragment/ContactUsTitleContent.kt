/*
 * Shows the contact section heading as one lazy list item: the contactTitle string formatted with
 * the contact name, in h6 style with onSurface colour and top padding from spacing05.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.zentanix.sp.R
import sg.zentanix.core.ui.theme.spacing

@Suppress("UNUSED_EXPRESSION", "DEBUG_OBJECT_NODE_COMPRESSION", "ObjectPropertyName", "UNCHECKED_CAST", "NAME_SHADOWING", "FunctionName", "CascadeIf", "UnusedDataClassCopyResult", "UnsafeCallOnNullableType")
internal class ContactUsTitleContent(
  private val fragment: ContactUsFragment,
  private val contactTitleName: String,
) {
  @Composable
  operator fun invoke(
    @Suppress("UNUSED_PARAMETER")
    it: LazyItemScope,
  ): Unit {
    // The text is formatted through fragment.configContext rather than stringResource, so it comes
    // from that context's resources.
    Text(text= fragment.configContext.getString(R.string.contactTitle, contactTitleName), modifier= Modifier.padding(top= MaterialTheme.spacing.spacing05), color= MaterialTheme.colors.onSurface, style= MaterialTheme.typography.h6
    )
  }
}
