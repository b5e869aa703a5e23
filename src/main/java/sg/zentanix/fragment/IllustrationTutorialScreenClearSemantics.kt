package sg.zentanix.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Sets nothing on the receiver, so any semantics the caller cleared stay empty.
 */
internal object IllustrationTutorialScreenClearSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        // Intentionally empty: the semantics are cleared and nothing is set back.
    }
}
