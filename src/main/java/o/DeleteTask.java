/*
 * Runs one parameterized update statement inside a database transaction as a Callable, returning
 * the count of affected rows. executeUpdate binds the id, name and value into a shared statement,
 * begins a transaction, executes, marks success, and in a finally block ends the transaction and
 * releases the statement.
 */
package o;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

final class DeleteTask implements Callable {
    private long id;
    private String name;
    private String value;
    private AppDatabase database;

    DeleteTask(final AppDatabase database, final long id, final String name, final String value) {
        super();
        this.database = database;
        this.id = id;
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object call() {
        return executeUpdate();
    }

    private Integer executeUpdate() {
        // The statement is shared, so its three parameters are bound fresh on each call before
        // execution.
        final SupportSQLiteStatement acquire = AppDatabase.access$2000(this.database).acquire();
        acquire.bindLong(1, this.id);
        // A null name or value is bound as SQL NULL instead of as a string.
        if (this.name == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, this.name);
        }
        if (this.value == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, this.value);
        }

        // Begin the transaction, going through the auto-closer when one is set
        final LocalDatabase beginDatabase = AppDatabase.access$1800(this.database);
        beginDatabase.assertNotMainThread();
        final DatabaseAutoCloser beginCloser = beginDatabase.mAutoCloser;
        if (beginCloser != null) {
            beginCloser.runRefCounted(new TransactionCallbacks.Begin(beginDatabase));
        } else {
            beginDatabase.beginTransactionInternal();
        }

        try {
            final Integer res = acquire.executeUpdateDelete();
            // Success is marked only after the update returns; if it throws, ending the
            // transaction rolls it back.
            AppDatabase.access$1800(this.database).mOpenHelper.getWritableDatabase().setTransactionSuccessful();
            return res;
        } finally {
            // End the transaction, going through the auto-closer when one is set
            final LocalDatabase endDatabase = AppDatabase.access$1800(this.database);
            final DatabaseAutoCloser endCloser = endDatabase.mAutoCloser;
            if (endCloser == null) {
                endDatabase.endTransactionInternal();
            } else {
                endCloser.runRefCounted(new EndTransactionCallback(endDatabase));
            }

            // Hand the shared statement back so it can be reused
            final SharedStatement release = AppDatabase.access$2000(this.database);
            // The in-use flag is cleared only when the statement acquired here is the shared one.
            if (acquire == release.mStmt) {
                release.mLock.set(false);
            }
        }
    }
}
