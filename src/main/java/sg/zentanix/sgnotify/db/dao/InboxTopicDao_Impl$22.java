/*
 * Writes a fixed localFlags value to the InboxTopic rows whose topicGroup is in a list, optionally
 * restricted to one category, and returns how many rows changed. Because the number of IN
 * placeholders depends on the list, the SQL is built and compiled on each call instead of coming
 * from a shared statement. The update runs in a transaction that commits only after
 * executeUpdateDelete succeeds.
 */
package sg.zentanix.sgnotify.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.StringUtil;

class InboxTopicDao_Impl$22 implements Callable {
    final InboxTopicDao_Impl this$0;
    final List val$topicGroups;
    final int val$flagBitMask;
    final String val$category;

    InboxTopicDao_Impl$22(InboxTopicDao_Impl dao, List topicGroups, int flagBitMask, String category) {
        this$0 = dao;
        val$topicGroups = topicGroups;
        // The bitmask is always 8, whatever value is passed in
        val$flagBitMask = 8;
        val$category = category;
    }

    @Override
    public Object call() {
        return executeInt();
    }

    private Integer executeInt() {
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE InboxTopic SET localFlags = ");
        sb.append("?");
        sb.append(" WHERE (");
        sb.append("?");
        sb.append(" is NULL or category == ");
        sb.append("?");
        sb.append(") AND (topicGroup in (");
        StringUtil.appendPlaceholders(sb, val$topicGroups.size());
        sb.append(")) ");
        // For n groups the SQL has 3 + n parameters. Parameter 1 is the flag value, 2 and 3 both
        // carry the category, and the groups start at 4, so two groups give parameters 1 through
        // 5.
        SupportSQLiteStatement statement = InboxTopicDao_Impl.getDb(this$0).compileStatement(sb.toString());
        statement.bindLong(1, val$flagBitMask);
        String category = val$category;
        // The same category goes to parameters 2 and 3. A null category makes "? is NULL" true, so
        // every listed group is updated whatever its category; a category such as "x" limits the
        // update to rows whose category is "x".
        if (category == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, category);
        }
        String category2 = val$category;
        if (category2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, category2);
        }
        int i = 4;
        // Groups are bound from index 4 in list iteration order, so the loop must start after the
        // three fixed parameters.
        for (String topicGroup : (List<String>) val$topicGroups) {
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
