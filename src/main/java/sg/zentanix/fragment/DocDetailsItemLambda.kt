/*
 * No-op handler for DocDetailsItem events, invokable like a function wherever a callback is
 * required but nothing should happen.
 */
package sg.zentanix.fragment

import sg.zentanix.model.DocDetailsItem

@Suppress(
    "Detekt.FunctionNaming", "Detekt.TrailingWhitespace",
    "Detekt.WildcardImport", "Detekt.ImportOrdering",
    "Detekt.FinalNewline",
  "Detekt.UnusedPrivateMember")
internal object DocDetailsItemLambda {
  // Callback that ignores the item.
  operator fun invoke(item: DocDetailsItem)  {}
}
