/*
 * Moshi-serialized payload carrying message ids, with optional category and topic groups.
 */
package sg.zentanix.sgnotify.model

import com.squareup.moshi.JsonClass

/**
 * Property names become JSON keys as written, so renaming changes the wire format.
 */
@JsonClass(generateAdapter = true)
data class InboxMessagesReadRequest (
    val messageid_lists: List<String>,
    val category: String? = null,
    val topic_groups: List<String>? = null
)
