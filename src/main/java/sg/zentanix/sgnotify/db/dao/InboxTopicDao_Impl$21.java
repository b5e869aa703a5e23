/*
 * Sets unreadCount to one value on every InboxTopic whose topicGroup is in a given list and
 * returns the updated row count. The statement is compiled for each call because the IN list
 * length follows the list size.
 */
package sg.zentanix.sgnotify.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.StringUtil;

class InboxTopicDao_Impl$21 implements Callable {
    InboxTopicDao_Impl this$0;
    List val$topicGroupList;
    int val$unreadCount;

    @Override
    public Object call() {
        return executeInt();
    }

    private Integer executeInt() {
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE InboxTopic SET unreadCount = ");
        sb.append("?");
        sb.append(" WHERE topicGroup in (");
        // One placeholder is appended per list element, so three groups give "in (?,?,?)".
        StringUtil.appendPlaceholders(sb, val$topicGroupList.size());
        sb.append(")");
        SupportSQLiteStatement statement = InboxTopicDao_Impl.getDb(this$0).compileStatement(sb.toString());
        // Parameter 1 holds the new count. Group names start at index 2 and are bound in list
        // iteration order, so with groups ["a","b"] parameter 2 is "a" and parameter 3 is "b".
        statement.bindLong(1, val$unreadCount);
        int i = 2;
        for (String topicGroup : (List<String>) val$topicGroupList) {
            statement.bindString(i, topicGroup);
            i++;
        }
        InboxTopicDao_Impl.getDb(this$0).beginTransaction();
        try {
            int updated = statement.executeUpdateDelete();
            SupportSQLiteOpenHelper openHelper = InboxTopicDao_Impl.getDb(this$0).getOpenHelper();
            if (openHelper == null) {
                openHelper = null;
            }
            openHelper.getWritableDatabase().setTransactionSuccessful();
            return Integer.valueOf(updated);
        } finally {
            InboxTopicDao_Impl.getDb(this$0).endTransaction();
        }
    }
}
