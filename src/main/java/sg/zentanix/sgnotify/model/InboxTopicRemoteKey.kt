/*
 * Pairs a category with an optional next integer key.
 */
package sg.zentanix.sgnotify.model

data class InboxTopicRemoteKey(
        val category: String,
        val nextKey: Int?)
