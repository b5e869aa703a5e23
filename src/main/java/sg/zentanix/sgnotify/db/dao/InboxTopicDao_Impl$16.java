/*
 * Runs a prepared query and maps every cursor row into an InboxTopic, returning them in cursor
 * order. An empty cursor yields an empty list rather than null. Columns are found by name, so all
 * eleven InboxTopic columns must be selected or getColumnIndexOrThrow throws. The cursor and query
 * are released in finally on every path.
 */
package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import sg.zentanix.sgnotify.model.InboxDataConverter;
import sg.zentanix.sgnotify.model.InboxTopic;
import sg.zentanix.sgnotify.model.InboxTopicPinRequest;

class InboxTopicDao_Impl$16 implements Callable {
    InboxTopicDao_Impl this$0;
    RoomSQLiteQuery val$_statement;

    @Override
    public Object call() {
        return executeList();
    }

    private List<InboxTopic> executeList() {
        Cursor cursor = DBUtil.query(InboxTopicDao_Impl.getDb(this$0), val$_statement, false);
        try {
            int topicGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topicGroup");
            int topicNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topicName");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int topicCategoryLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "topicCategoryLabel");
            int unreadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
            int totalCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalCount");
            int latestMessageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latestMessageId");
            int isPinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPinned");
            int latestMessageCreatedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latestMessageCreatedDate");
            int actionRequestIndex = CursorUtil.getColumnIndexOrThrow(cursor, "actionRequest");
            int localFlagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localFlags");
            // The list is presized to the cursor's row count, so adding rows never grows it.
            ArrayList<InboxTopic> result = new ArrayList<>(cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext visits each row exactly
            // once, starting from the first.
            while (cursor.moveToNext()) {
                String topicGroup = cursor.getString(topicGroupIndex);
                // Nullable text columns go through isNull first so that SQL NULL reaches the model
                // as null.
                String topicName = cursor.isNull(topicNameIndex) ? null : cursor.getString(topicNameIndex);
                String category = cursor.getString(categoryIndex);
                String topicCategoryLabel = cursor.isNull(topicCategoryLabelIndex) ? null : cursor.getString(topicCategoryLabelIndex);
                Integer unreadCount = cursor.isNull(unreadCountIndex) ? null : Integer.valueOf(cursor.getInt(unreadCountIndex));
                Integer totalCount = cursor.isNull(totalCountIndex) ? null : Integer.valueOf(cursor.getInt(totalCountIndex));
                String latestMessageId = cursor.isNull(latestMessageIdIndex) ? null : cursor.getString(latestMessageIdIndex);
                Integer pinnedValue = cursor.isNull(isPinnedIndex) ? null : Integer.valueOf(cursor.getInt(isPinnedIndex));
                // The integer column becomes a Boolean: 0 gives false, any other value such as 1
                // gives true, and NULL stays null.
                Boolean isPinned = pinnedValue == null ? null : Boolean.valueOf(pinnedValue.intValue() != 0);
                Long latestMessageCreatedDate = cursor.isNull(latestMessageCreatedDateIndex) ? null : Long.valueOf(cursor.getLong(latestMessageCreatedDateIndex));
                String actionRequestJson = cursor.isNull(actionRequestIndex) ? null : cursor.getString(actionRequestIndex);
                // The pin request is kept as JSON text and decoded per row; a NULL column is
                // passed to the converter as null.
                InboxTopicPinRequest actionRequest = InboxDataConverter.jsonToTopicPinRequest(actionRequestJson);
                // localFlags is read as a plain int, with no null test.
                int localFlags = cursor.getInt(localFlagsIndex);
                result.add(new InboxTopic(topicGroup, topicName, category, topicCategoryLabel, unreadCount, totalCount, latestMessageId, isPinned, latestMessageCreatedDate, actionRequest, localFlags));
            }
            return result;
        } finally {
            cursor.close();
            // The query object goes back to Room's pool here and must not be reused by the caller.
            val$_statement.release();
        }
    }
}
