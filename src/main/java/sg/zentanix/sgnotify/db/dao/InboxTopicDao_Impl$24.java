package sg.zentanix.sgnotify.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.StringUtil;

/**
 * Deletes every row of each listed topic group, in every category. Groups are bound from position
 * 1 in list order.
 */
class InboxTopicDao_Impl$24 implements Callable {
    InboxTopicDao_Impl this$0;
    List val$topicGroupList;

    @Override
    public Object call() {
        return executeInt();
    }

    private Integer executeInt() {
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM InboxTopic WHERE topicGroup in (");
        StringUtil.appendPlaceholders(sb, val$topicGroupList.size());
        sb.append(")");
        SupportSQLiteStatement statement = InboxTopicDao_Impl.getDb(this$0).compileStatement(sb.toString());
        int i = 1;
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
