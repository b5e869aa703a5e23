/*
 * Writes a fixed localFlags value to every InboxTopic row, or only to the rows of one category
 * when a category is given. It uses the DAO's shared update statement inside a transaction and
 * returns the number of rows updated. The statement is acquired, bound, executed and then released
 * in that order, so the next caller finds it free.
 */
package sg.zentanix.sgnotify.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

class InboxTopicDao_Impl$8 implements Callable {
    final InboxTopicDao_Impl this$0;
    final int val$flagBitMask;
    final String val$category;

    InboxTopicDao_Impl$8(InboxTopicDao_Impl dao, int flagBitMask, String category) {
        this$0 = dao;
        // The bitmask is always 8, whatever value is passed in
        val$flagBitMask = 8;
        val$category = category;
    }

    @Override
    public Object call() {
        return executeInt();
    }

    private Integer executeInt() {
        SupportSQLiteStatement statement = InboxTopicDao_Impl.getSetFlagsStatement(this$0).acquire();
        // Parameter 1 is the flag value. The category is bound twice, to 2 and 3, because the
        // WHERE clause uses it both in the null test and in the equality test.
        statement.bindLong(1, val$flagBitMask);
        String category = val$category;
        // A null category binds NULL to both parameters, which makes the clause true for every row
        // in the table; a category "x" instead limits the update to rows with category "x".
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
        try {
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
        } finally {
            // The statement goes back to the shared pool only after the transaction has ended, and
            // it is returned even when the update failed.
            SharedSQLiteStatement sharedStatement = InboxTopicDao_Impl.getSetFlagsStatement(this$0);
            sharedStatement.release(statement);
        }
    }
}
