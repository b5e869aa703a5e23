/*
 * Lazy-list item that inserts an empty square gap, sized on both axes by the spacerSize dimension
 * resource.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import resources.ResourceIds

@Suppress(
    "Detekt.FunctionNaming", "Detekt.TrailingWhitespace",
    "Detekt.WildcardImport", "Detekt.ImportOrdering", "Detekt.FinalNewline")
internal object DocWalletSquareSpacer {
  @Composable
  operator fun LazyItemScope.invoke() {
    // size sets width and height together, unlike the height-only diagnostic list spacers, so the
    // gap holds in both rows and columns.
    Spacer(
      Modifier.size(dimensionResource(ResourceIds.DimenIds.spacerSize)),
    )
  }
}
