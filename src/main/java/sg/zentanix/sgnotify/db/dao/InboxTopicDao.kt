/*
 * Declares abstract storage operations for inbox topics keyed by string IDs. All but the paging
 * source are suspending and must be called from a coroutine. The paging source is Int-keyed and
 * scoped by user ID. Pin state is read as an optional request object and written back for a list
 * of topic IDs.
 */
package sg.zentanix.sgnotify.db.dao

import androidx.paging.PagingSource
import sg.zentanix.sgnotify.model.InboxTopic
import sg.zentanix.sgnotify.model.InboxTopicAndLatestMessage
import sg.zentanix.sgnotify.model.InboxTopicCompact
import sg.zentanix.sgnotify.model.InboxTopicPinRequest

abstract class InboxTopicDao {

  abstract suspend fun insertTopics(topics: List<InboxTopic>): List<Long>

  // paging
  abstract fun pagingTopics(userId: String): PagingSource<Int, InboxTopicAndLatestMessage>

  abstract suspend fun getAllTopics(): List<InboxTopicCompact>

  abstract suspend fun countUnreadTopic(topicId: String): Int

  /**
   * Declared non-null, so a missing topic cannot be reported through a null return.
   */
  abstract suspend fun getTopic(topicId: String, senderName: String): InboxTopic

  abstract suspend fun countTopics(): Int

  abstract suspend fun markTopicsRead(topicId: List<String>): Int

  /**
   * Takes a single nullable ID, unlike the list-based deleteTopicsByIds.
   */
  abstract suspend fun deleteTopic(topicId: String?): Int

  abstract suspend fun deleteTopicsByIds(topics: List<String>): Int

  abstract suspend fun clearTopicMessages(userId: String, topicIds: List<String>): Int

  abstract suspend fun unpinTopics(category: String?, topicGroups: List<String>): Int

  abstract suspend fun setPinned(flag: Boolean, topicId: String): Int

  /**
   * May return null; updatePinState accepts the same nullable type, so a fetched value can be
   * passed straight back.
   */
  abstract suspend fun getPinRequest(topicId: String): InboxTopicPinRequest?

  abstract suspend fun updatePinState(topicIds: List<String>, request: InboxTopicPinRequest?): Int
}
