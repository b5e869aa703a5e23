package sg.zentanix.sgnotify.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

/**
 * Lambda that adds heading semantics to mark the section as a heading for accessibility.
 */
internal object CollapsableHeadingSemantics : (SemanticsPropertyReceiver) -> Unit {
	/**
	 * Being an object, one stateless instance is shared by every header that uses it.
	 */
	override fun invoke(receiver: SemanticsPropertyReceiver) {
		receiver.heading()
	}
}
