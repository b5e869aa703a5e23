/*
 * Runs a prepared query and builds an InboxTopicByCategory from the first two columns of each row.
 * It returns an empty list when nothing matches.
 */
package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import sg.zentanix.sgnotify.model.InboxTopicByCategory;

class InboxTopicDao_Impl$17 implements Callable {
    InboxTopicDao_Impl this$0;
    RoomSQLiteQuery val$_statement;

    @Override
    public Object call() {
        return executeList();
    }

    private List<InboxTopicByCategory> executeList() {
        Cursor cursor = DBUtil.query(InboxTopicDao_Impl.getDb(this$0), val$_statement, false);
        try {
            ArrayList<InboxTopicByCategory> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are read by position, not by name. Column 1 is the first constructor
                // argument and column 0 the second, so the query's select order must stay in step.
                result.add(new InboxTopicByCategory(cursor.getString(1), cursor.getString(0)));
            }
            return result;
        } finally {
            cursor.close();
            val$_statement.release();
        }
    }
}
