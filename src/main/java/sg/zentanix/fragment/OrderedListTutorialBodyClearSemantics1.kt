package sg.zentanix.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Same as the second variant: no property is set on the receiver.
 */
internal object OrderedListTutorialBodyClearSemantics1 : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        // Intentionally empty: the semantics are cleared and nothing is set back.
    }
}
