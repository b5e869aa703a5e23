/*
 * Pairs a category name with a topicGroups string value.
 */
package sg.zentanix.sgnotify.model

data class InboxTopicByCategory(
    val category: String,
    val topicGroups: String
)
