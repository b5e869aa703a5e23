/*
 * Semantics block that gives a tutorial body's title one accessibility label.
 */
package sg.zentanix.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class BasicTutorialBodyTitleDescription(
    private val titleContentDesc: String?,
    private val title: String,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        // A non-null titleContentDesc replaces the visible title as the spoken label, and a null
        // one falls back to title.
        clearAndSetSemantics.contentDescription = titleContentDesc ?: title
    }
}
