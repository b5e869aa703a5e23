/*
 * Semantics block that gives the read-more button a fixed test tag so UI tests can find it.
 */
package sg.zentanix.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object BasicTutorialBodyReadMoreTag : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        clearAndSetSemantics.testTag = "btnReadMore"
    }
}
