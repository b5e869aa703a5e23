/*
 * Sets the content description that accessibility services read for a node, based on the hint
 * text.
 */
package sg.zentanix.core.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class SearchBarHintSemantics(
    private val hintText: String,
    private val defaultContentDesc: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // ifBlank treats a hint of only whitespace as blank, so "   " gives defaultContentDesc
        // while "Search" is kept.
        semantics.contentDescription = hintText.ifBlank { defaultContentDesc }
    }
}
