/*
 * Semantics block that sets the node's content description to the fixed chipTalkBack text, so
 * screen readers announce that string for the chip.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class ContentDescriptionLambda(
    private val chipTalkBack: String
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) = applyContentDescription(receiver)

    fun applyContentDescription(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = chipTalkBack
    }
}
