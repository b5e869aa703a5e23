/*
 * Runs a prepared Room query and turns its first row, if there is one, into an InboxTopic; an
 * empty cursor yields null. Column positions are looked up by name, so the query must select all
 * eleven InboxTopic columns, and a missing one makes getColumnIndexOrThrow throw. Nullable columns
 * are tested with isNull before reading, so SQL NULL becomes a Java null rather than 0. The cursor
 * and the query are released in finally on every path.
 */
package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import sg.zentanix.sgnotify.model.InboxDataConverter;
import sg.zentanix.sgnotify.model.InboxTopic;
import sg.zentanix.sgnotify.model.InboxTopicPinRequest;

class InboxTopicDao_Impl$14 implements Callable {
    InboxTopicDao_Impl this$0;
    RoomSQLiteQuery val$_statement;

    @Override
    public Object call() {
        return executeTopic();
    }

    private InboxTopic executeTopic() {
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
            InboxTopic inboxTopic = null;
            // Only the first row is read; any further rows the query returns are ignored.
            if (cursor.moveToFirst()) {
                // topicGroup and category are read without an isNull test, unlike the nullable
                // columns that follow.
                String topicGroup = cursor.getString(topicGroupIndex);
                String topicName = cursor.isNull(topicNameIndex) ? null : cursor.getString(topicNameIndex);
                String category = cursor.getString(categoryIndex);
                String topicCategoryLabel = cursor.isNull(topicCategoryLabelIndex) ? null : cursor.getString(topicCategoryLabelIndex);
                Integer unreadCount = cursor.isNull(unreadCountIndex) ? null : Integer.valueOf(cursor.getInt(unreadCountIndex));
                Integer totalCount = cursor.isNull(totalCountIndex) ? null : Integer.valueOf(cursor.getInt(totalCountIndex));
                String latestMessageId = cursor.isNull(latestMessageIdIndex) ? null : cursor.getString(latestMessageIdIndex);
                Integer pinnedValue = cursor.isNull(isPinnedIndex) ? null : Integer.valueOf(cursor.getInt(isPinnedIndex));
                // SQLite stores this as an integer: 0 maps to false and any other value to true,
                // so 1 or 2 both give true, while NULL stays null.
                Boolean isPinned = pinnedValue == null ? null : Boolean.valueOf(pinnedValue.intValue() != 0);
                Long latestMessageCreatedDate = cursor.isNull(latestMessageCreatedDateIndex) ? null : Long.valueOf(cursor.getLong(latestMessageCreatedDateIndex));
                String actionRequestJson = cursor.isNull(actionRequestIndex) ? null : cursor.getString(actionRequestIndex);
                // The stored JSON text, which may be null, is decoded into a pin request by
                // InboxDataConverter.
                InboxTopicPinRequest actionRequest = InboxDataConverter.jsonToTopicPinRequest(actionRequestJson);
                // localFlags is read as a primitive int with no null test.
                int localFlags = cursor.getInt(localFlagsIndex);
                inboxTopic = new InboxTopic(topicGroup, topicName, category, topicCategoryLabel, unreadCount, totalCount, latestMessageId, isPinned, latestMessageCreatedDate, actionRequest, localFlags);
            }
            return inboxTopic;
        } finally {
            cursor.close();
            // Releasing returns the RoomSQLiteQuery to Room's pool, so it must not be used after
            // this call.
            val$_statement.release();
        }
    }
}
