/*
 * Invokable composable that draws AuthConsentUserPreview for the given consented flag, so callers
 * can use the object like a lambda inside a box layout.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import sg.zentanix.core.ui.components.screens.AuthConsentUserPreview

@Suppress(
    "Detekt.FunctionNaming", "Detekt.TrailingWhitespace",
    "Detekt.WildcardImport", "Detekt.ImportOrdering", "Detekt.FinalNewline",
  "Detekt.UnusedPrivateMember")
internal object ComposeFragmentLambda2 {
  @Composable
  operator fun invoke(boxScope: BoxScope, consented: Boolean) {
    AuthConsentUserPreview(consented)
  }
}
