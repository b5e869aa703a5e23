/*
 * Adapts a platform SQLiteStatement to SupportSQLiteStatement; the same statement goes to the base
 * wrapper and is kept here for the execute calls.
 */
package o;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

final class SQLiteStatementWrapper extends SQLiteProgramWrapper implements SupportSQLiteStatement {
    private final SQLiteStatement delegate;

    SQLiteStatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public final int executeUpdateDelete() {
        // Returns how many rows the UPDATE or DELETE changed.
        return this.delegate.executeUpdateDelete();
    }

    @Override
    public final long executeInsert() {
        // Returns the new row id, or -1 on failure.
        return this.delegate.executeInsert();
    }
}
