package sg.zentanix.sgnotify.db.dao

import kotlinx.coroutines.flow.Flow
import o.clearActions
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.model.InboxMessageActionRequestObject
import sg.zentanix.sgnotify.model.InboxMessageCompact
import sg.zentanix.sgnotify.model.InboxMessageCount
import sg.zentanix.sgnotify.model.InboxOldestMsg

abstract class InboxDao {
    companion object {
        const val COMPACT_MESSAGE_FIELDS =
            "messageId,senderName,senderLogoSmall,title,shortMessage,category,createdDate,serverStatus,callToAction,localFlags"
        /**
         * Bit 8 of localFlags marks a message as deleted locally. SQLite binds & tighter than ==,
         * so no parentheses are needed.
         */
        const val CONDITION_DELETED = "localFlags & 8 == 8"
        const val CONDITION_NOT_DELETED = "localFlags & 8 != 8"
        /**
         * Rows whose serverStatus is NULL compare as NULL here, so they are not counted as unread.
         */
        const val CONDITION_UNREAD = "serverStatus!='READ'"

        /**
         * The parentheses keep the OR intact when this is ANDed with other conditions.
         */
        const val CONDITION_SPECIAL_MESSAGES =
            "(senderName=='SafeEntry' OR senderName=='HealthCerts')"
    }

    abstract suspend fun insertMessages(messages: List<InboxMessage>): List<Long>

    abstract fun insertMessage(message: InboxMessage): Long

    abstract fun updateMessage(message: InboxMessage): Int

    abstract fun countMessage(messageId: String): Int


abstract suspend fun getMessageIdCount(messageId:String): Int


    abstract suspend fun getMessageCount(timestamp:Long): InboxMessageCount

    abstract suspend fun getMessage(messageId: String): InboxMessage

    abstract suspend fun getMessageCompact(messageId: String): InboxMessageCompact?

    abstract fun observeCount(timestamp: Long): Flow<InboxMessageCount>

    abstract fun pagingMessages(): clearActions<Int, InboxMessageCompact>

    abstract fun updateStatus(messageId: String, flags: Long): Int

    abstract fun deleteFlag(messageId: String): Int

    abstract suspend fun getUnreadCount():Int
    abstract fun countBySenderStatus(senderId:String,status:String):Int
    abstract suspend fun countBySender(senderId:String): Int
    /**
     * Blocking counterpart of getUnreadCount, for callers outside a coroutine.
     */
    abstract fun getUnreadCountSync():Int
    abstract suspend fun updateFlags(ids:List<String>,status:String):Int
    abstract suspend fun deleteMessages(ids:List<String>):Int
    abstract suspend fun updateActions(ids:List<String>, actionRequest:InboxMessageActionRequestObject):Int
    abstract suspend fun getOldestMessage(): InboxOldestMsg?
    abstract suspend fun getLatestId(): String?

    abstract suspend fun getSenderIds(senderId: String):List<String>

    abstract suspend fun markRead(ids:List<String>):Int

    abstract suspend fun getActionRequest(messageId:String):InboxMessageActionRequestObject

    abstract suspend fun getAllIds():List<String>

    abstract suspend fun getMessageIds():List<String>

    abstract fun pagingBySender(senderId: String,timestamp:Long?): clearActions<Int, InboxMessageCompact>
}
