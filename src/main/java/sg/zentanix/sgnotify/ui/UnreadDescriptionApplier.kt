/*
 * Sets the accessibility content description to the unread count and the unread label joined by
 * one space, so that a count "3" with label "unread" is announced as "3 unread".
 */
package sg.zentanix.sgnotify.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// Start of class UnreadDescriptionApplier
internal class UnreadDescriptionApplier(
    private val unreadCount: String,
    private val talkbackUnread: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "$unreadCount $talkbackUnread"
    }
}
// End of class UnreadDescriptionApplier
