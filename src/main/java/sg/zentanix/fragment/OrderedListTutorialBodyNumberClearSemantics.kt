package sg.zentanix.fragment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Same as OrderedListTutorialBodyTextClearSemantics: no property is set on the receiver.
 */
internal object OrderedListTutorialBodyNumberClearSemantics : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        // Intentionally empty: the semantics are cleared and nothing is set back.
    }
}
