/*
 * Stores and looks up WorkName rows, each linking a name to a work spec id. An insert runs inside
 * a transaction that is begun and ended either directly on the database or through its AutoCloser
 * when one is set. A lookup binds the id into an acquired query and collects the first column of
 * each matching row.
 */
package o;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class WorkNameDao implements WorkNameQueries {
    private final AppDatabase database;
    private final InsertionAdapter<WorkName> insertionAdapter;

    public WorkNameDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertionAdapter = new InsertionAdapter<WorkName>(appDatabase) {
            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, WorkName workName) {
                WorkName entity = workName;
                // Null fields are bound as SQL NULL. name fills placeholder 1 and workSpecId fills
                // placeholder 2, matching the column order in createQuery.
                if (entity.name == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, entity.name);
                }
                if (entity.workSpecId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, entity.workSpecId);
                }
            }

            @Override
            public final String createQuery() {
                // OR IGNORE makes a row that breaks a table constraint get skipped without an
                // error.
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            }
        };
    }

    @Override
    public final void insert(WorkName workName) {
        this.database.assertQueryAllowed();
        AppDatabase db = this.database;
        db.assertTransactionAllowed();
        // Begin and end each choose their path by whether mAutoCloser is null at the moment they
        // run.
        AutoCloser autoCloser = db.mAutoCloser;
        if (autoCloser == null) {
            db.beginTransactionInternal();
        } else {
            autoCloser.execute(new TransactionTasks.Begin(db));
        }
        try {
            this.insertionAdapter.insert(workName);
            // Success is marked only after the insert returns, so an exception skips this line and
            // ending the transaction then rolls the insert back.
            this.database.mOpenHelper.getWritableDatabase().setTransactionSuccessful();
        } finally {
            AppDatabase db2 = this.database;
            AutoCloser autoCloser2 = db2.mAutoCloser;
            if (autoCloser2 == null) {
                db2.endTransactionInternal();
            } else {
                autoCloser2.execute(new EndTransactionTask(db2));
            }
        }
    }

    @Override
    public final List<String> getNamesForWorkSpecId(String str) {
        RoomQuery query = RoomQuery.acquire("SELECT name FROM workname WHERE work_spec_id=?", 1);
        // With a null id the query compares work_spec_id = NULL, which matches no rows in SQL, so
        // the method returns an empty list.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.database.assertQueryAllowed();
        Cursor cursor = QueryUtil.query(this.database, query, false, null);
        try {
            // The list is sized from the row count, and each row adds the string in column 0, the
            // only selected column.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even when reading throws.
            cursor.close();
            query.release();
        }
    }
}
