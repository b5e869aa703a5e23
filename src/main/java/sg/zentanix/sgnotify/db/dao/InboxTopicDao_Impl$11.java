/*
 * Deletes the InboxTopic rows whose latestMessageId equals the given message id and returns the
 * deleted row count. It uses the DAO's shared prepared statement inside a transaction.
 */
package sg.zentanix.sgnotify.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

class InboxTopicDao_Impl$11 implements Callable {
    InboxTopicDao_Impl this$0;
    String val$messageId;

    @Override
    public Object call() {
        return executeInt();
    }

    private Integer executeInt() {
        // Parameter 1 is bound on a statement owned by the shared pool. The outer finally releases
        // it after endTransaction, so both the transaction and the statement are closed whatever
        // exception occurs.
        SupportSQLiteStatement statement = InboxTopicDao_Impl.getDeleteByMessageIdStatement(this$0).acquire();
        statement.bindString(1, val$messageId);
        try {
            InboxTopicDao_Impl.getDb(this$0).beginTransaction();
            try {
                int updated = statement.executeUpdateDelete();
                SupportSQLiteOpenHelper openHelper = InboxTopicDao_Impl.getDb(this$0).getOpenHelper();
                if (openHelper == null) {
                    openHelper = null;
                }
                // Marking the transaction successful before endTransaction is what commits the
                // delete. If executeUpdateDelete throws, this step is skipped and endTransaction
                // rolls the change back.
                openHelper.getWritableDatabase().setTransactionSuccessful();
                return Integer.valueOf(updated);
            } finally {
                InboxTopicDao_Impl.getDb(this$0).endTransaction();
            }
        } finally {
            SharedSQLiteStatement sharedStatement = InboxTopicDao_Impl.getDeleteByMessageIdStatement(this$0);
            sharedStatement.release(statement);
        }
    }
}
