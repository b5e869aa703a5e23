/*
 * Shows one drawable as a lazy list item, framed in a full-width card with large rounded corners,
 * the theme's surfaceOnSurface background and vertical padding from spacing05.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import sg.zentanix.sp.R
import sg.zentanix.core.ui.components.UniversalImage
import sg.zentanix.core.ui.theme.extraColors
import sg.zentanix.core.ui.theme.radius
import sg.zentanix.core.ui.theme.spacing

@Suppress("UNUSED_EXPRESSION", "DEBUG_OBJECT_NODE_COMPRESSION", "ObjectPropertyName", "UNCHECKED_CAST", "NAME_SHADOWING", "FunctionName", "CascadeIf", "UnusedDataClassCopyResult", "UnsafeCallOnNullableType")
internal class ContactUsImageCard(
  private val contentImgRes: Int,
) {
  @Composable
  operator fun invoke(
    @Suppress("UNUSED_PARAMETER")
    it: LazyItemScope,
  ): Unit {
    // Elevation reuses the spacing00 token rather than a separate elevation value.
    Card(modifier= Modifier.fillMaxWidth().padding(vertical= MaterialTheme.spacing.spacing05), shape= RoundedCornerShape(MaterialTheme.radius.large),
        backgroundColor= MaterialTheme.extraColors.surfaceOnSurface,
        elevation= MaterialTheme.spacing.spacing00) {
      // Image height comes from the contentImageHeight dimension resource, and the image is passed
      // an empty string as its content description.
      UniversalImage(modifier= Modifier.fillMaxSize().height(dimensionResource(R.dimen.contentImageHeight)),
          image= contentImgRes, contentDescription= "")
    }
  }
}
