package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import o.Mb;
import o.Mo;
import o.Mq;

import sg.zentanix.sgnotify.model.InboxDataConverter;
import sg.zentanix.sgnotify.model.InboxTopic;
import sg.zentanix.sgnotify.model.InboxTopicPinRequest;

/**
 * Reads every row of val$_statement into InboxTopic objects. An empty cursor gives an empty list,
 * never null.
 */
class InboxTopicDao_Impl$16 implements Callable {
    InboxTopicDao_Impl this$0;
    Mb val$_statement;

    @Override
    public Object call() {
        return executeList();
    }

    private List<InboxTopic> executeList() {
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
            // The list is sized from the row count so it does not regrow while rows are added.
            ArrayList<InboxTopic> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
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
                // Any nonzero stored value reads back as true.
                Boolean isPinned = pinnedValue == null ? null : Boolean.valueOf(pinnedValue.intValue() != 0);
                Long latestMessageCreatedDate = cursor.isNull(latestMessageCreatedDateIndex) ? null : Long.valueOf(cursor.getLong(latestMessageCreatedDateIndex));
                String actionRequestJson = cursor.isNull(actionRequestIndex) ? null : cursor.getString(actionRequestIndex);
                InboxTopicPinRequest actionRequest = InboxDataConverter.jsonToTopicPinRequest(actionRequestJson);
                int localFlags = cursor.getInt(localFlagsIndex);
                result.add(new InboxTopic(topicGroup, topicName, category, topicCategoryLabel, unreadCount, totalCount, latestMessageId, isPinned, latestMessageCreatedDate, actionRequest, localFlags));
            }
            return result;
        } finally {
            // Closing happens in finally, so a row that fails to parse still closes the cursor.
            cursor.close();
            val$_statement.QH();
        }
    }
}
