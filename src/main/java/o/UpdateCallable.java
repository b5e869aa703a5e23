/*
 * Runs one update-or-delete statement for a row id inside a transaction and returns the affected
 * row count. It borrows the shared statement on auth and binds the id. After execution it marks
 * the transaction successful, then in a finally block ends the transaction and frees the holder's
 * lock.
 */
package o;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

final class UpdateCallable implements Callable {
    private auth auth;
    private int rowId;

    UpdateCallable(auth auth, int rowId) {
        this.auth = auth;
        this.rowId = rowId;
    }

    @Override
    public final Object call() {
        return update();
    }

    private Integer update() {
        SupportSQLiteStatement acquire = this.auth.updateStatement.acquire();
        // SQLite parameter indexes start at 1, so this fills the statement's first placeholder.
        acquire.bindLong(1, (long) this.rowId);

        // begin the transaction, going through the auto-closer when one is set
        DbSession dbSession = this.auth.database;
        dbSession.open();
        Message message = dbSession.mAutoCloser;
        if (message == null) {
            dbSession.close();
        } else {
            message.notify(new TransactionBegin.Default(dbSession));
        }
        try {
            int result = acquire.executeUpdateDelete();
            // Skipped when executeUpdateDelete throws, so a failed update is never marked
            // successful.
            this.auth.database.mOpenHelper.getWritableDatabase().setTransactionSuccessful();
            return result;
        } finally {
            // end the transaction, going through the auto-closer when one is set
            DbSession endSession = this.auth.database;
            Message endMessage = endSession.mAutoCloser;
            if (endMessage == null) {
                endSession.cancel();
            } else {
                endMessage.notify(new ScrollExtent(endSession));
            }
            // hand the shared statement back
            StatementHolder statementHolder = this.auth.updateStatement;
            // The lock is cleared only when the acquired statement is the holder's own cached one.
            if (acquire == statementHolder.mStmt) {
                statementHolder.mLock.set(false);
            }
        }
    }
}
