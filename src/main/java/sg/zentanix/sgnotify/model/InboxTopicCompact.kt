/*
 * Topic summary with an optional pin state, an optional pin request and mutable localFlags.
 */
package sg.zentanix.sgnotify.model

data class InboxTopicCompact(
    val topicGroup: String,
    val category: String,
    val isPinned: Boolean?,
    val actionRequest: InboxTopicPinRequest?,
    var localFlags: Int
)
