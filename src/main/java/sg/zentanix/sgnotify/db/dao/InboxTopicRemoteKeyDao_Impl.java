package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import sg.zentanix.sgnotify.model.InboxTopicRemoteKey;

/**
 * Stores one nextKey per category for paging, with insert, delete and lookup by category.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InboxTopicRemoteKeyDao_Impl extends InboxTopicRemoteKeyDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<InboxTopicRemoteKey> __insertionAdapterOfInboxTopicRemoteKey;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByCategory;
    public InboxTopicRemoteKeyDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfInboxTopicRemoteKey = new EntityInsertionAdapter<InboxTopicRemoteKey>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a new key for an existing category overwrite the previous
                // nextKey.
                return "INSERT OR REPLACE INTO `InboxTopicRemoteKey` (`category`,`nextKey`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InboxTopicRemoteKey value) {
                stmt.bindString(1, value.getCategory());
                // A null nextKey is stored as SQL NULL, and getRemoteKey maps NULL back to null,
                // so the null survives a round trip.
                if (value.getNextKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getNextKey());
                }
            }
        };
        // One compiled DELETE is shared across calls. acquire() hands it out, and the finally
        // block in deleteRemoteKey releases it by clearing the lock.
        this.__preparedStmtOfDeleteByCategory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM InboxTopicRemoteKey WHERE category = ?";
                return _query;
            }
        };
    }

    @Override
    public final Object insertRemoteKey(final InboxTopicRemoteKey mediatorKey,
            final Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfInboxTopicRemoteKey.insert(mediatorKey);
                    SupportSQLiteOpenHelper internalOpenHelper = __db.getOpenHelper();
                    internalOpenHelper.getWritableDatabase().setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public final Object deleteRemoteKey(final String category, final Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategory.acquire();
                _stmt.bindString(1, category);
                try {
                    __db.beginTransaction();
                    try {
                        // Deleting a category that has no key affects zero rows and is not an
                        // error.
                        _stmt.executeUpdateDelete();
                        SupportSQLiteOpenHelper internalOpenHelper = __db.getOpenHelper();
                        internalOpenHelper.getWritableDatabase().setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Unlock the shared statement only if it is the one handed out above
                    __preparedStmtOfDeleteByCategory.release(_stmt);
                }
            }
        }, p1);
    }

    @Override
    public final Object getRemoteKey(final String category,
            final Continuation<? super InboxTopicRemoteKey> p1) {
        final String _sql = "SELECT * FROM InboxTopicRemoteKey WHERE category = ?";
        // The 1 is the argument count. Slots are 1-based, so index 1 below is the first ?.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, category);
        // The signal lets the query be aborted when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InboxTopicRemoteKey>() {
            @Override
            public InboxTopicRemoteKey call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
                    final InboxTopicRemoteKey _result;
                    // Only the first row is read. The result is null when no key is stored for the
                    // category.
                    if(_cursor.moveToFirst()) {
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        final Integer _tmpNextKey;
                        if (_cursor.isNull(_cursorIndexOfNextKey)) {
                            _tmpNextKey = null;
                        } else {
                            _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
                        }
                        _result = new InboxTopicRemoteKey(_tmpCategory,_tmpNextKey);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // This query runs once, so the statement is released right after reading,
                    // unlike the flow queries.
                    _statement.release();
                }
            }
        }, p1);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
