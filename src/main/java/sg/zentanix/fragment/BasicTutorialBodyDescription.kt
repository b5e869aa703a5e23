/*
 * Semantics block that gives a tutorial body's description text one spoken label for accessibility
 * services.
 */
package sg.zentanix.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class BasicTutorialBodyDescription(
    private val descriptionContentDesc: String?,
    private val description: String,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        // A null descriptionContentDesc falls back to the visible description.
        clearAndSetSemantics.contentDescription = descriptionContentDesc ?: description
    }
}
