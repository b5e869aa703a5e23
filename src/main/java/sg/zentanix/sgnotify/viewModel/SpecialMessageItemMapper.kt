/*
 * Maps one compact inbox message to a special-message list item with an id, title, trimmed message
 * and read flag.
 */
package sg.zentanix.sgnotify.viewModel

import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListSpecialMessageItem
import sg.zentanix.sgnotify.model.InboxMessageCompact

class SpecialMessageItemMapper : suspend (InboxMessageCompact) -> InboxListBaseItem {
    override suspend fun invoke(compact: InboxMessageCompact): InboxListBaseItem {
        // The short message is split at its last comma into a title and a message part
        val combinedMessage = compact.shortMessage
        val lastComma = combinedMessage?.lastIndexOf(',') ?: -1
        // With no comma, a comma at index 0, or null text, the whole text (or null) becomes the
        // title and the message is empty; "Sale, today, now" splits into "Sale, today" and " now".
        val title = if (lastComma > 0) combinedMessage?.substring(0, lastComma) else combinedMessage
        val message = if (lastComma > 0) combinedMessage?.substring(lastComma + 1) else ""

        // Counts as read only when serverStatus is exactly "READ".
        return InboxListSpecialMessageItem(
            compact.messageId,
            title,
            message?.trim(),
            compact.serverStatus == "READ"
        )
    }
}
