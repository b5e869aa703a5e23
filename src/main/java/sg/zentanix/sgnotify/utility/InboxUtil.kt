package sg.zentanix.sgnotify.utility

import android.content.Context
import android.content.SharedPreferences
import java.security.MessageDigest
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone
import o.AnalyticsTracker
import retrofit2.HttpException
import sg.zentanix.core.model.NoticeBottomSheetDrawerObject
import sg.zentanix.core.model.NoticeBottomSheetDrawerType
import sg.zentanix.sgnotify.R
import sg.zentanix.sgnotify.db.InboxDB
import sg.zentanix.sgnotify.model.InboxErrorResponseObject
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListMessageItem
import sg.zentanix.sgnotify.model.InboxListTopicItem
import sg.zentanix.sgnotify.model.InboxMessageCategory
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.model.InboxTopic
import sg.zentanix.sgnotify.model.InboxTopicResponseObject

/**
 * The inbox module's shared helpers.
 */
object InboxUtil {

    /**
     * Whether [item] is selected, and the key it has in a selection map (its id: the topic group
     * for a topic, the message id for a message). Only topics and messages can be selected.
     */
    fun getSelectedState(item: InboxListBaseItem): Pair<Boolean, String> = when (item) {
        is InboxListTopicItem -> Pair(item.selected, item.id)
        is InboxListMessageItem -> Pair(item.selected, item.id)
        else -> Pair(false, item.id)
    }

    /** The zone the maintenance window is shown in. */
    val maintenanceTimeZone: TimeZone by lazy { MaintenanceTimeZone.invoke() }

    private val maintenanceDateFormat: DateFormat by lazy { MaintenanceDateFormatter.invoke() }

    private val maintenanceTimeFormat: DateFormat by lazy { MaintenanceTimeFormatter.invoke() }

    /**
     * The maintenance notice for a 503 answer: the window from start_time to end_time (epoch
     * milliseconds), each as a day and a time.
     */
    fun getMaintenanceText(context: Context, error: InboxErrorResponseObject): String {
        val start = Date(error.startTime)
        val end = Date(error.endTime)
        return context.getString(
            R.string.inbox_server_maintenance_message,
            maintenanceDateFormat.format(start), maintenanceTimeFormat.format(start),
            maintenanceDateFormat.format(end), maintenanceTimeFormat.format(end)
        )
    }

    /** A server refusal as an InboxException whose code is the HTTP status, with the error body. */
    fun convertError(error: HttpException): InboxException =
        InboxException(error.code(), error.response()?.errorBody()?.string() ?: error.message())

    /**
     * Stores a page of server topics and, as partial rows (the full message is fetched when it is
     * opened), each topic's latest message.
     */
    suspend fun saveServerTopicsResponse(inboxDb: InboxDB, response: InboxTopicResponseObject) {
        val topics = response.topicList.orEmpty()
        inboxDb.inboxTopicDao().insertTopics(topics.map {
            InboxTopic(
                it.topicGroup, it.topicName, it.category, it.topicCategoryLabel, it.unreadCount, it.totalCount,
                it.latestMessage?.messageId, it.isPinned, it.latestMessage?.createdDate
            )
        })
        inboxDb.inboxDao().insertMessages(topics.mapNotNull { topic ->
            topic.latestMessage?.let {
                InboxMessage(
                    messageId = it.messageId, senderName = it.senderName, senderId = it.senderId,
                    senderLogoSmall = it.senderLogoSmall, title = it.title, shortMessage = it.shortMessage,
                    category = topic.category, createdDate = it.createdDate, localFlags = InboxMessage.LOCAL_FLAG_PARTIAL,
                    categoryLabel = topic.topicCategoryLabel, topicGroup = topic.topicGroup
                )
            }
        })
    }

    /**
     * The user's id as the inbox server knows it (the UIN header): the SHA-256 of the id, in hex,
     * so the id itself is not sent.
     */
    fun hashUserId(userId: String): String =
        MessageDigest.getInstance("SHA-256").digest(userId.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /**
     * The user's id hash read from the secure preference store (its SharedPreferences come from
     * the store's aBc_, as the inbox's callers read them).
     */
    fun hashUid(securePref: Any?): String {
        val preferences = securePref?.javaClass?.getMethod("aBc_")?.invoke(securePref) as SharedPreferences?
        return hashUserId(preferences?.getString("user_id", null) ?: "")
    }

    /**
     * A category label as the local tables filter by it: ALL (or none) is no filter (null), so the
     * queries' "? is NULL" matches every row.
     */
    fun normalizeCategory(categoryName: String?): String? =
        if (categoryName == null || categoryName == InboxMessageCategory.CATEGORY_ALL) null else categoryName

    /**
     * Whether any selected item is a topic that is not pinned: the multi-select menu then offers
     * pin, otherwise unpin.
     */
    fun hasUnpinnedItems(selectedItems: Map<String, InboxListBaseItem>?): Boolean =
        selectedItems?.values?.any { it is InboxListTopicItem && !it.pinned } == true

    /**
     * Logs an inbox failure as one event: its code (884-A, 884-F ...) and the call's result (an
     * HTTP status or the inbox's own error number).
     */
    fun trackSimpleEvent(analytics: AnalyticsTracker, code: String, result: Int) {
        analytics.logEvent("sg_notify_error", "error_code", "$code$result")
    }

    /**
     * The home screen's drawer for an inbox message that carries an action of [type] (a step-up
     * authentication request): the message's title and text, answered under the auth request tag.
     */
    fun createNoticeDrawerObject(message: InboxMessage, type: String?): NoticeBottomSheetDrawerObject =
        NoticeBottomSheetDrawerObject(
            drawerId = message.messageId,
            title = message.title,
            image = message.senderLogoSmall,
            message = message.shortMessage,
            drawerType = NoticeBottomSheetDrawerType.StepUpAuthReq(type),
            drawerResultTag = NoticeBottomSheetDrawerType.AUTH_REQ_DRAWER_TAG
        )
}
