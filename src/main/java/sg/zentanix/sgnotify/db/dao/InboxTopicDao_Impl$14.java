package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import o.Mb;
import o.Mo;
import o.Mq;

import sg.zentanix.sgnotify.model.InboxDataConverter;
import sg.zentanix.sgnotify.model.InboxTopic;
import sg.zentanix.sgnotify.model.InboxTopicPinRequest;

/**
 * Reads at most one InboxTopic from val$_statement and returns null when the cursor has no rows.
 */
class InboxTopicDao_Impl$14 implements Callable {
    InboxTopicDao_Impl this$0;
    Mb val$_statement;

    @Override
    public Object call() {
        return executeTopic();
    }

    private InboxTopic executeTopic() {
        Cursor cursor = Mq.Zl_(InboxTopicDao_Impl.getDb(this$0), val$_statement, false);
        try {
            int topicGroupIndex = Mo.Zk_(cursor, "topicGroup");
            int topicNameIndex = Mo.Zk_(cursor, "topicName");
            int categoryIndex = Mo.Zk_(cursor, "category");
            int topicCategoryLabelIndex = Mo.Zk_(cursor, "topicCategoryLabel");
            int unreadCountIndex = Mo.Zk_(cursor, "unreadCount");
            int totalCountIndex = Mo.Zk_(cursor, "totalCount");
            int latestMessageIdIndex = Mo.Zk_(cursor, "latestMessageId");
            int isPinnedIndex = Mo.Zk_(cursor, "isPinned");
            int latestMessageCreatedDateIndex = Mo.Zk_(cursor, "latestMessageCreatedDate");
            int actionRequestIndex = Mo.Zk_(cursor, "actionRequest");
            int localFlagsIndex = Mo.Zk_(cursor, "localFlags");
            InboxTopic inboxTopic = null;
            // Only the first row is read, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                // topicGroup and category are read without a null check, matching the insert
                // adapter, which always binds both.
                String topicGroup = cursor.getString(topicGroupIndex);
                String topicName = cursor.isNull(topicNameIndex) ? null : cursor.getString(topicNameIndex);
                String category = cursor.getString(categoryIndex);
                String topicCategoryLabel = cursor.isNull(topicCategoryLabelIndex) ? null : cursor.getString(topicCategoryLabelIndex);
                Integer unreadCount = cursor.isNull(unreadCountIndex) ? null : Integer.valueOf(cursor.getInt(unreadCountIndex));
                Integer totalCount = cursor.isNull(totalCountIndex) ? null : Integer.valueOf(cursor.getInt(totalCountIndex));
                String latestMessageId = cursor.isNull(latestMessageIdIndex) ? null : cursor.getString(latestMessageIdIndex);
                Integer pinnedValue = cursor.isNull(isPinnedIndex) ? null : Integer.valueOf(cursor.getInt(isPinnedIndex));
                // Any nonzero stored value reads back as true, not only 1.
                Boolean isPinned = pinnedValue == null ? null : Boolean.valueOf(pinnedValue.intValue() != 0);
                Long latestMessageCreatedDate = cursor.isNull(latestMessageCreatedDateIndex) ? null : Long.valueOf(cursor.getLong(latestMessageCreatedDateIndex));
                String actionRequestJson = cursor.isNull(actionRequestIndex) ? null : cursor.getString(actionRequestIndex);
                InboxTopicPinRequest actionRequest = InboxDataConverter.jsonToTopicPinRequest(actionRequestJson);
                int localFlags = cursor.getInt(localFlagsIndex);
                inboxTopic = new InboxTopic(topicGroup, topicName, category, topicCategoryLabel, unreadCount, totalCount, latestMessageId, isPinned, latestMessageCreatedDate, actionRequest, localFlags);
            }
            return inboxTopic;
        } finally {
            // The cursor is closed before QH runs, on both the normal and the exception path.
            cursor.close();
            val$_statement.QH();
        }
    }
}
