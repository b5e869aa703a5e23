/*
 * Declares abstract suspending operations to read, insert and delete a remote key looked up by
 * topic string.
 */
package sg.zentanix.sgnotify.db.dao

import sg.zentanix.sgnotify.model.InboxTopicRemoteKey

abstract class InboxTopicRemoteKeyDao {
  /**
   * Returns null when no key is found for the topic.
   */
  abstract suspend fun getRemoteKey(topic: String): InboxTopicRemoteKey?

  abstract suspend fun insertRemoteKey(keys: InboxTopicRemoteKey)

  abstract suspend fun deleteRemoteKey(topic: String)
}
