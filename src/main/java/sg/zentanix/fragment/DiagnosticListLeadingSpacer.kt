package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import resources.ResourceIds

@Suppress(
    "Detekt.FunctionNaming", "Detekt.TrailingWhitespace",
    "Detekt.WildcardImport", "Detekt.ImportOrdering", "Detekt.FinalNewline")
internal object DiagnosticListLeadingSpacer {
  @Composable
  operator fun LazyItemScope.invoke() {
    // Gap item for a lazy list. Its height comes from spacerHeight, so changing that resource also
    // changes DiagnosticListTrailingSpacer.
    Spacer(
      Modifier.height(dimensionResource(ResourceIds.DimenIds.spacerHeight)),
    )
  }
}
