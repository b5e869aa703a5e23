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
internal object DiagnosticListTrailingSpacer {
  @Composable
  operator fun LazyItemScope.invoke() {
    // Identical to DiagnosticListLeadingSpacer. Both read spacerHeight, so the two gaps stay equal
    // unless one moves to another dimension.
    Spacer(
      Modifier.height(dimensionResource(ResourceIds.DimenIds.spacerHeight)),
    )
  }
}
