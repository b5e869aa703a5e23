package sg.zentanix.sgnotify.model

import annotations.ModelAdapter

/**
 * Holds only the id list; data class equality compares list contents in order.
 */
@ModelAdapter(generateAdapter = true)
data class InboxMessagesReadRequest (
    val messageid_lists: List<String>
)
