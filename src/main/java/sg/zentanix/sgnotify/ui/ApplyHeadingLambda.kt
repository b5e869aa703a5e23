/*
 * Semantics block in the form of a function object; invoking it forwards to applyHeading, so the
 * object itself can be passed wherever a semantics lambda is expected.
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

/** Marks the semantics node as a heading. */
internal object ApplyHeadingLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = applyHeading(receiver)

    fun applyHeading(receiver: SemanticsPropertyReceiver) {
        receiver.heading()
    }
}
