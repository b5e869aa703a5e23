/*
 * Deletes the InboxTopic rows whose topicGroup equals one given value and returns how many rows
 * were removed. The work runs inside a transaction, and the DAO's shared delete statement is
 * borrowed for the call.
 */
package sg.zentanix.sgnotify.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

class InboxTopicDao_Impl$10 implements Callable {
    InboxTopicDao_Impl this$0;
    String val$topicGroup;

    @Override
    public Object call() {
        return executeInt();
    }

    private Integer executeInt() {
        // The statement comes from the shared pool. The outer finally hands it back, so it is
        // released even if the delete or the transaction throws.
        SupportSQLiteStatement statement = InboxTopicDao_Impl.getDeleteByTopicGroupStatement(this$0).acquire();
        statement.bindString(1, val$topicGroup);
        try {
            InboxTopicDao_Impl.getDb(this$0).beginTransaction();
            try {
                // executeUpdateDelete gives the number of affected rows, so 0 means no topic had
                // that group.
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
            SharedSQLiteStatement sharedStatement = InboxTopicDao_Impl.getDeleteByTopicGroupStatement(this$0);
            sharedStatement.release(statement);
        }
    }
}
