/*
 * Holds an optional message id and creation value, both null by default.
 */
package sg.zentanix.sgnotify.model

data class InboxOldestMsg(
    val messageId: String? = null,
    val createdDate: Long? = null
)
