/*
 * Implements AuthenticationRequestStore on a Room database. Writes go through an insertion
 * adapter, an update adapter, two shared precompiled statements and one statement compiled per
 * call. Reads come back as Flows that Room re-queries whenever the AuthenticationRequest table
 * changes. Each write method first checks it is not inside a suspending transaction, runs its
 * statement between beginTransaction and endTransaction, and marks success only after the
 * statement returns, so a thrown failure rolls the work back and is rethrown. Shared statements
 * are acquired before their transaction and released on both the normal and the failing path. The
 * two static counters are shared by every instance and every method.
 */
package o;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import sg.zentanix.core.model.AuthenticationRequest;

public final class AuthenticationRequestStoreImpl implements AuthenticationRequestStore {
    // Counters for the opaque branch checks; the branches that divide by zero or dereference null throw on purpose.
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * The single Room database that every query, statement and transaction here goes through;
     * getDatabase exposes it to the count callable built in cancelAll.
     */
    private final RoomDatabase database;
    /**
     * Backs cancel(AuthenticationRequest...): it inserts whole entities and yields one row id per
     * entity.
     */
    private final EntityInsertionAdapter<AuthenticationRequest> requestAdapter;
    /**
     * Backs update: it writes whole entities over their stored rows and reports the total number
     * of rows changed.
     */
    private final EntityDeletionOrUpdateAdapter<AuthenticationRequest> updateAdapter;
    /**
     * Parameterless shared statement run by cancel(); it is acquired and released around each call
     * so the compiled form can be reused.
     */
    private final SharedSQLiteStatement clearStatement;
    /**
     * Shared statement run by cancel(String, long), with the string bound at index 1 and the long
     * at index 2.
     */
    private final SharedSQLiteStatement updateStatement;

    /**
     * Static accessor that lets the anonymous count callable in cancelAll reach the private
     * database field of the store it captured.
     */
    static RoomDatabase getDatabase(AuthenticationRequestStoreImpl store) {
        int next = branchSeed + 123;
        branchState = next % 128;
        RoomDatabase db = store.database;
        if (next % 2 != 0) {
            int trap = 85 / 0;
        }
        next = branchSeed + 23;
        branchState = next % 128;
        return db;
    }

    /**
     * Binds every adapter and shared statement to the same database, so their writes run inside
     * that database's transactions.
     */
    public AuthenticationRequestStoreImpl(RoomDatabase database) {
        this.database = database;
        this.updateAdapter = new RestrictedApi$2(database);
        this.requestAdapter = new AuthenticationRequestInsertionAdapter(database);
        this.clearStatement = new RestrictedApi$3(database);
        this.updateStatement = new ConsumeAuthenticationRequestQuery(database);
        new RestrictedApi$1(database);
    }

    /**
     * Inserts all given requests in one transaction and returns how many were inserted.
     */
    @Override
    public final int cancel(AuthenticationRequest... requests) {
        int next = branchState + 117;
        branchSeed = next % 128;
        // Rejects a call made from inside a suspending Room transaction on another thread before
        // any writing starts.
        this.database.assertNotSuspendingTransaction();
        RoomDatabase db = this.database;
        if (next % 2 == 0) {
            int trap = 11 / 0;
        }
        next = branchState + 1;
        branchSeed = next % 128;
        // Opens the write transaction that the inserts below run in; both exit paths end it.
        db.beginTransaction();
        next = branchState + 103;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 57 / 0;
        }

        int result;
        try {
            // The number of rows written, one per request.
            result = requestAdapter.insertAndReturnIdsArray(requests).length;
            next = branchSeed + 7;
            branchState = next % 128;
            // Marked only after every insert has returned, so the endTransaction below commits; a
            // failure skips this line, and the end in the catch then rolls the whole batch back,
            // leaving none of the requests stored.
            this.database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
            if (next % 2 != 0) {
                ((AuthenticationRequestStoreImpl) null).superHashCode();
            }
        } catch (Throwable failure) {
            // the transaction is ended through the auto-closer when one is set
            RoomDatabase current = this.database;
            current.endTransaction();
            next = branchSeed + 5;
            branchState = next % 128;

            // Rethrows the original failure unchanged once the rollback has run.
            throw failure;
        }
        next = branchState + 3;
        branchSeed = next % 128;
        RoomDatabase current = this.database;
        next = branchState + 15;
        branchSeed = next % 128;
        // Ends the transaction that was marked successful above, which commits the inserts.
        current.endTransaction();
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        next = branchState + 93;
        branchSeed = next % 128;
        // Example: three requests give an ids array of length 3, so 3 is returned; an empty
        // varargs array gives 0.
        return result;
    }

    /**
     * Runs the parameterless shared statement in a transaction and returns how many rows it
     * changed.
     */
    @Override
    public final int cancel() {
        int next = branchState + 85;
        branchSeed = next % 128;
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction; it must be handed back through release on every exit,
        // which both paths below do.
        SupportSQLiteStatement statement = this.clearStatement.acquire();
        if (next % 2 == 0) {
            ((AuthenticationRequestStoreImpl) null).superHashCode();
        }
        next = branchState + 9;
        branchSeed = next % 128;
        RoomDatabase db = this.database;
        db.beginTransaction();
        if (next % 2 == 0) {
            ((AuthenticationRequestStoreImpl) null).superHashCode();
        }
        next = branchState + 1;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        next = branchSeed + 45;
        branchState = next % 128;

        int result;
        try {
            // The number of rows the statement changed, 0 when nothing matched.
            result = statement.executeUpdateDelete();
            SupportSQLiteDatabase writableDatabase = this.database.getOpenHelper().getWritableDatabase();
            next = branchSeed + 11;
            branchState = next % 128;
            writableDatabase.setTransactionSuccessful();
        } catch (Throwable failure) {
            RoomDatabase current = this.database;
            current.endTransaction();
            next = branchState + 107;
            branchSeed = next % 128;

            SharedSQLiteStatement cache = this.clearStatement;
            // Released after the rollback so the cached statement is free for the next call.
            cache.release(statement);
            throw failure;
        }
        RoomDatabase current = this.database;
        if (next % 2 != 0) {
            int trap = 20 / 0;
        }
        next = branchSeed + 23;
        branchState = next % 128;
        current.endTransaction();
        next = branchState + 33;
        branchSeed = next % 128;

        SharedSQLiteStatement cache = this.clearStatement;
        // Returned to the cache after the commit, matching the order used on the failing path.
        cache.release(statement);
        next = branchState + 83;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            ((AuthenticationRequestStoreImpl) null).superHashCode();
        }
        return result;
    }

    /**
     * Runs the shared two-argument statement in a transaction and returns the changed-row count.
     */
    @Override
    public final int cancel(String stringArg, long longArg) {
        int next = branchState + 77;
        branchSeed = next % 128;
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateStatement.acquire();
        next = branchState + 107;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // A null string is bound as SQL NULL instead of being passed to bindString, so index 1 is
        // set on either branch before execution.
        if (stringArg == null) {
            statement.bindNull(1);
            next = branchSeed + 57;
            branchState = next % 128;
        } else {
            statement.bindString(1, stringArg);
            next = branchSeed + 25;
            branchState = next % 128;
        }
        // The long fills the second placeholder.
        statement.bindLong(2, longArg);
        RoomDatabase db = this.database;
        next = branchState + 99;
        branchSeed = next % 128;
        db.beginTransaction();
        if (next % 2 == 0) {
            int trap = 70 / 0;
        }
        next = branchState + 99;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        int result;
        try {
            // Counts the rows changed by the bound statement, 0 when nothing matched.
            result = statement.executeUpdateDelete();
            SupportSQLiteOpenHelper openHelper = this.database.getOpenHelper();
            next = branchState + 89;
            branchSeed = next % 128;
            openHelper.getWritableDatabase().setTransactionSuccessful();
        } catch (Throwable failure) {
            RoomDatabase current = this.database;
            current.endTransaction();
            next = branchSeed + 103;
            branchState = next % 128;

            SharedSQLiteStatement cache = updateStatement;
            cache.release(statement);
            throw failure;
        }
        RoomDatabase current = this.database;
        if (next % 2 == 0) {
            ((AuthenticationRequestStoreImpl) null).superHashCode();
        }
        next = branchSeed + 57;
        branchState = next % 128;
        current.endTransaction();
        next = branchSeed + 47;
        branchState = next % 128;

        SharedSQLiteStatement cache = updateStatement;
        cache.release(statement);
        next = branchState + 35;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            ((AuthenticationRequestStoreImpl) null).superHashCode();
        }
        return result;
    }

    /**
     * Streams the unconsumed AUTH requests whose qr is one of the given numbers, newest first.
     */
    @Override
    public final Flow<List<AuthenticationRequest>> observeRequests(List<Integer> list) {
        // The length of the IN list follows the size of the argument list, so the SQL text can
        // differ on each call and is built here rather than held as a shared statement.
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM AuthenticationRequest WHERE consumed = 0 AND messageType = 'AUTH' AND qr in (");
        int next = branchSeed + 73;
        branchState = next % 128;
        int size = list.size();
        // Appends one ? per element, separated by commas: a list of 3 gives "qr in (?,?,?)".
        StringUtil.appendPlaceholders(builder, size);
        // Rows are ordered by timestamp, newest first, and rows with equal timestamps are ordered
        // by eservice name descending.
        StringBuilder sql = builder.append(") ORDER BY timeStamp DESC, notificationData_eservice_name DESC");
        next = branchSeed + 3;
        branchState = next % 128;
        // The pooled query gets an argument count equal to the placeholder count, so every index
        // from 1 to size is bound below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), size);
        Iterator<Integer> iterator = list.iterator();
        next = branchSeed + 7;
        branchState = next % 128;
        next = branchSeed + 55;
        branchState = next % 128;
        // SQLite arguments are 1-based, so binding starts at 1 and advances once per element in
        // iteration order.
        int index = 1;
        while (iterator.hasNext()) {
            next = branchState + 73;
            branchSeed = next % 128;
            Integer number = iterator.next();
            if (number != null) {
                query.bindLong(index, number.intValue());
                next = branchSeed + 115;
                branchState = next % 128;
            } else {
                next = branchState + 113;
                branchSeed = next % 128;
                // A null element is bound as NULL; under SQL rules a NULL in an IN list matches no
                // row.
                query.bindNull(index);
                if (next % 2 == 0) {
                    ((AuthenticationRequestStoreImpl) null).superHashCode();
                }
                next = branchSeed + 103;
                branchState = next % 128;
            }
            index++;
            next = branchSeed + 65;
            branchState = next % 128;
        }
        String[] tables = {"AuthenticationRequest"};
        // Hands the bound query to RequestListCallable, which the flow runs on each emission.
        RequestListCallable callable = new RequestListCallable(this, query);
        next = branchState + 91;
        branchSeed = next % 128;
        // inTransaction is false, so each re-query runs without an enclosing transaction; the flow
        // re-runs the callable whenever the AuthenticationRequest table is invalidated, for
        // example after the writes in the cancel methods.
        Flow flow = CoroutinesRoom.Companion.createFlow(this.database, false, tables, callable);
        next = branchState + 99;
        branchSeed = next % 128;
        return flow;
    }

    /**
     * Streams the total number of rows in AuthenticationRequest, consumed or not.
     */
    @Override
    public final Flow<Integer> cancelAll() {
        int next = branchState + 43;
        branchSeed = next % 128;
        // The count query takes no arguments, hence 0, and it is acquired once for the whole life
        // of the flow rather than once per emission.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM AuthenticationRequest", 0);
        RoomDatabase db = this.database;
        String[] tables = {"AuthenticationRequest"};
        // Callable that the flow runs on each emission; it keeps the store and the query it
        // captured.
        Callable<Integer> callable = new Callable<Integer>() {
            private static int innerSeed = 1;
            private static int innerState;
            private AuthenticationRequestStoreImpl store = AuthenticationRequestStoreImpl.this;
            private RoomSQLiteQuery countQuery = query;

            @Override
            public final Integer call() {
                int step = innerSeed + 89;
                innerState = step % 128;
                if (step % 2 != 0) {
                    Integer value = readCount();
                    int trap = 98 / 0;
                    return value;
                }
                return readCount();
            }

            // Reads column 0 of the first row, which holds the COUNT(*) value; it returns null if
            // the cursor has no row or the value is NULL, even though COUNT(*) with no GROUP BY
            // yields exactly one non-null row.
            private Integer readCount() {
                int step = innerState + 65;
                innerSeed = step % 128;
                RoomDatabase source = AuthenticationRequestStoreImpl.getDatabase(store);
                RoomSQLiteQuery sqlQuery = countQuery;
                if (step % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                // With maybeCopy false and no cancellation signal, DBUtil.query returns the live
                // cursor, which has to be closed on every path.
                Cursor cursor = DBUtil.query(source, sqlQuery, false, null);
                Integer result;
                try {
                    if (cursor.moveToFirst()) {
                        step = innerSeed + 89;
                        innerState = step % 128;
                        if (!cursor.isNull(0)) {
                            result = cursor.getInt(0);
                            step = innerState + 37;
                            innerSeed = step % 128;
                        } else {
                            step = innerState + 47;
                            innerSeed = step % 128;
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                } catch (Throwable failure) {
                    // Closes the cursor before rethrowing so a failed read does not leak it.
                    cursor.close();
                    throw failure;
                }
                cursor.close();
                step = innerState + 31;
                innerSeed = step % 128;
                if (step % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return result;
            }

            @Override
            protected final void finalize() {
                int step = innerSeed + 9;
                innerState = step % 128;
                countQuery.release();
                if (step % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                step = innerState + 111;
                innerSeed = step % 128;
            }
        };
        next = branchState + 61;
        branchSeed = next % 128;
        // Emits a fresh count each time the table changes.
        Flow flow = CoroutinesRoom.Companion.createFlow(db, false, tables, callable);
        if (next % 2 == 0) {
            ((AuthenticationRequestStoreImpl) null).superHashCode();
        }
        return flow;
    }

    /**
     * Marks every row whose messageId is in the set as consumed and returns how many rows changed;
     * rows that were already consumed still count, because the WHERE clause does not test
     * consumed.
     */
    @Override
    public final int cancel(Set<String> messageIds) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        int next = branchState + 31;
        branchSeed = next % 128;
        builder.append("UPDATE AuthenticationRequest SET consumed = 1 WHERE messageId in (");
        // The set size fixes the placeholder count: a set of 2 ids gives "messageId in (?,?)".
        int size = messageIds.size();
        next = branchState + 11;
        branchSeed = next % 128;
        StringUtil.appendPlaceholders(builder, size);
        StringBuilder sqlBuilder = builder.append(")");
        next = branchSeed + 41;
        branchState = next % 128;
        String sql = sqlBuilder.toString();
        RoomDatabase db = this.database;
        next = branchSeed + 87;
        branchState = next % 128;
        if (next % 2 != 0) {
            int trap = 95 / 0;
        }
        next = branchSeed + 115;
        branchState = next % 128;
        // Compiled fresh for this call because the SQL text depends on the set size.
        SupportSQLiteStatement statement = db.compileStatement(sql);
        Iterator<String> iterator = messageIds.iterator();
        next = branchSeed + 109;
        branchState = next % 128;
        next = branchSeed + 1;
        branchState = next % 128;
        // Binding is 1-based in the set's iteration order; a Set holds no duplicate ids, so no
        // placeholder repeats a value.
        int index = 1;
        while (iterator.hasNext()) {
            next = branchState + 109;
            branchSeed = next % 128;
            String messageId = iterator.next();
            if (messageId != null) {
                statement.bindString(index, messageId);
                next = branchState + 83;
                branchSeed = next % 128;
            } else {
                next = branchSeed + 119;
                branchState = next % 128;
                statement.bindNull(index);
                if (next % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
            index++;
            next = branchSeed + 121;
            branchState = next % 128;
        }
        RoomDatabase current = this.database;
        // The transaction begins only after all binding is done, so a failure while binding leaves
        // no transaction open.
        current.beginTransaction();
        next = branchState + 19;
        branchSeed = next % 128;
        next = branchState + 31;
        branchSeed = next % 128;

        int result;
        try {
            // Example: for two ids of which only one has a stored row, 1 is returned.
            result = statement.executeUpdateDelete();
            SupportSQLiteOpenHelper openHelper = this.database.getOpenHelper();
            next = branchSeed + 13;
            branchState = next % 128;
            openHelper.getWritableDatabase().setTransactionSuccessful();
        } catch (Throwable failure) {
            RoomDatabase ending = this.database;
            ending.endTransaction();
            next = branchSeed + 11;
            branchState = next % 128;

            throw failure;
        }
        RoomDatabase ending = this.database;
        if (next % 2 != 0) {
            ((AuthenticationRequestStoreImpl) null).superHashCode();
        }
        next = branchState + 95;
        branchSeed = next % 128;
        ending.endTransaction();
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        next = branchSeed + 25;
        branchState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Lists no dependency classes; the result is an empty list.
     */
    public static List<Class<?>> getDependencies() {
        int next = branchState + 91;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            return Collections.emptyList();
        }
        List<Class<?>> list = Collections.emptyList();
        int length = ((Object[]) null).length;
        return list;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Writes each request over its stored row (found by messageId) in one write transaction and
     * returns the number of rows changed; a request with no stored row changes nothing.
     */
    @Override
    public final int update(AuthenticationRequest... requests) {
        this.database.assertNotSuspendingTransaction();
        // The try/finally pairs this begin with an endTransaction on every exit; the end commits
        // only if setTransactionSuccessful was reached, so a failure on any request rolls back the
        // whole batch.
        this.database.beginTransaction();
        try {
            // handleMultiple sums the rows changed for each entity in turn.
            int result = updateAdapter.handleMultiple(requests);
            this.database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }
}
