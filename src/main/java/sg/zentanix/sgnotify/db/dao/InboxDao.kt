/*
 * Declares the inbox message operations that Room implements for InboxDB, plus SQL fragments that
 * queries can splice in. Messages are reached by id, by category and topic group, or by sender
 * name. Lookups and several bulk writes are suspend functions, while the other writes are blocking
 * calls that Room rejects on the main thread unless main-thread queries are allowed.
 */
package sg.zentanix.sgnotify.db.dao

import androidx.paging.PagingSource
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.model.InboxMessageActionRequestObject
import sg.zentanix.sgnotify.model.InboxMessageCallToAction
import sg.zentanix.sgnotify.model.InboxMessageCompact
import sg.zentanix.sgnotify.model.InboxOldestMsg
import sg.zentanix.sgnotify.model.InboxTopicLatestMessage

abstract class InboxDao {
    companion object {
        /**
         * Comma-separated column list with no spaces, to be placed after SELECT so a query returns
         * only these ten columns.
         */
        const val COMPACT_MESSAGE_FIELDS =
            "messageId,senderName,senderLogoSmall,title,shortMessage,category,createdDate,serverStatus,callToAction,localFlags"
        /**
         * Tests the bit of value 8 in localFlags; SQLite applies & before ==, so localFlags 12
         * (8+4) gives 8 and matches, while 5 gives 0 and matches only the NOT_DELETED form.
         */
        const val CONDITION_DELETED = "localFlags & 8 == 8"
        const val CONDITION_NOT_DELETED = "localFlags & 8 != 8"
        /**
         * A row whose serverStatus is NULL matches neither this test nor its opposite, because
         * comparing NULL yields NULL.
         */
        const val CONDITION_UNREAD = "serverStatus!='READ'"

        /**
         * Exact, case-sensitive sender names; any other spelling falls outside this group.
         */
        const val CONDITION_SPECIAL_MESSAGES =
            "(senderName=='SafeEntry' OR senderName=='HealthCerts')"
    }

    /**
     * Returns one row id per message in the input list, in the same order.
     */
    abstract suspend fun insertMessages(data: List<InboxMessage>): List<Long>

    abstract fun insertMessage(message: InboxMessage): Long

    abstract fun updateMessage(message: InboxMessage): Int

    abstract fun updateStatusByIds(serverStatus: String, ids: List<String>, category: String?): Int

    abstract suspend fun countUnreadByTopic(category: String?, topicGroup: String?): Int

    abstract fun updateAllMessageStatusFromCategory(serverStatus: String, category: String?): Int

    abstract suspend fun deleteById(messageId: String): Int

    abstract fun deleteAllFromCategory(category: String?): Int

    abstract fun deleteOlderThan(senderName: String, createdDate: Long): Int

    abstract fun updateCallToAction(payload: String, callToAction: List<InboxMessageCallToAction>): Int

    abstract suspend fun updateLatestMessage(topicLatestMessage: InboxTopicLatestMessage)

    abstract suspend fun getMessageById(messageId: String): InboxMessage?

    abstract suspend fun getMessageByTimestamp(messageId: String, createdDate: Long): InboxMessage?

    abstract suspend fun getActionRequest(messageId: String): InboxMessageActionRequestObject?

    abstract fun pagingMessages(category: String?, topicGroup: String?): PagingSource<Int, InboxMessageCompact>

    /** One sender's messages (a special group such as SafeEntry's passes), newest first. */
    abstract fun pagingMessagesBySender(senderName: String): PagingSource<Int, InboxMessageCompact>

    abstract suspend fun getCompactMessage(messageId: String): InboxMessageCompact?

    abstract suspend fun getMessageIdsByTopic(senderName: String): List<String>

    /**
     * Null when no message matches the category and topic group.
     */
    abstract suspend fun getOldestMessage(category: String?, topicGroup: String?): InboxOldestMsg?

    abstract suspend fun getSenderLogo(category: String?, topicGroup: String?): String?

    abstract suspend fun getUnreadMessageIds(): List<String>

    abstract suspend fun getAllMessageIds(): List<String>

    abstract suspend fun addFlagBitmaskToAllByCategory(category: String?): Int

    abstract suspend fun assignTopic(messagesList: List<String>, serverStatus: String): Int

    abstract suspend fun applyActionRequest(messageList: List<String>, actionRequest: InboxMessageActionRequestObject?): Int

    abstract suspend fun addFlagBitmaskToMessages(list: List<String>): Int

    abstract suspend fun addFlagBitmaskToMessagesByCategory(category: String?, topicGroups: List<String>): Int

    abstract suspend fun deleteByIds(messagesList: List<String>): Int

    abstract fun markDeletedByIds(category: String?, topicGroups: List<String>): Int
}
