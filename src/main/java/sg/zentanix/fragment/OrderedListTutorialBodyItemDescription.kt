/*
 * Semantics block that reads an ordered-list item aloud with its one-based number.
 */
package sg.zentanix.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class OrderedListTutorialBodyItemDescription(
    private val index: Int,
    private val orderedListDesc: Array<String>,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        // Index 0 with entry "Tap next" yields "1. Tap next"; index must lie within
        // orderedListDesc, or the lookup throws.
        clearAndSetSemantics.contentDescription = "${index + 1}. ${orderedListDesc[index]}"
    }
}
