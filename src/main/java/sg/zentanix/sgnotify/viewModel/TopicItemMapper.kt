/*
 * Builds an inbox list row from a topic and its latest message, using InboxUtil with the view
 * model's app context for the sender logo and the date label. The context and image lookup are
 * redone on every call.
 */
package sg.zentanix.sgnotify.viewModel

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import common.wrapContext
import o.yD
import sg.zentanix.sgnotify.model.InboxListBaseItem
import sg.zentanix.sgnotify.model.InboxListTopicItem
import sg.zentanix.sgnotify.model.InboxTopicAndLatestMessage
import sg.zentanix.sgnotify.utility.InboxUtil

class TopicItemMapper(
    private val logTag: String,
    private val viewModel: InboxFragmentViewModel
) : suspend (InboxTopicAndLatestMessage) -> InboxListBaseItem {
    override suspend fun invoke(compact: InboxTopicAndLatestMessage): InboxListBaseItem {
        val utility = InboxUtil
        // The same wrapped context serves the image lookup, the drawable and the date formatting
        // below.
        val context: Context = viewModel.getApp()
            .wrapContext()

        // A null latest message or null senderLogoSmall is passed to getImageUri as null.
        val d = utility.getImageUri(compact.latestInboxMessage?.senderLogoSmall, context, "inbox_empty_logo", logLoadingError = true)
        val imageUri = d.first
        // The first part of the pair is used as the image URI and the second as a loading-error
        // flag.
        val containLoadingError = d.second
        // A reported loading error gives no bitmap; otherwise the inbox_empty_logo drawable
        // becomes a bitmap. The row counts as read only when unreadCount is exactly 0, so a null
        // count is unread while its shown count falls back to 0. A missing latest message gives an
        // empty title and sender and message id "0".
        return InboxListTopicItem(
            compact.topic.topicName ?: "",
            compact.topic.topicGroup,
            compact.latestInboxMessage?.title ?: "",
            compact.latestInboxMessage?.senderName ?: "",
            imageUri,
            if (containLoadingError) null else yD.getDrawable(
                context,
                com.nextdigital.sgnotify.R.drawable.inbox_empty_logo
            )?.toBitmap(),
            compact.latestInboxMessage?.shortMessage,
            compact.topic.unreadCount == 0,
            compact.topic.unreadCount ?: 0,
            compact.topic.totalCount ?: 0,
            utility.formatDateWithSender(compact.topic.latestMessageCreatedDate, compact.topic.topicCategoryLabel, context),
            compact.latestInboxMessage?.messageId ?: "0",
            compact.topic.category,
            false,
            false,
            compact.topic.isPinned ?: false
        )
    }
}
