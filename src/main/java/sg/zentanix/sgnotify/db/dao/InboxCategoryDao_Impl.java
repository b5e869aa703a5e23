package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import sg.zentanix.sgnotify.model.InboxMessageCategory;

/**
 * Data access for the InboxCategory table. Every write runs inside a transaction on __db, and
 * reads come back either as a one-shot result or as a Flow that re-queries on change.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InboxCategoryDao_Impl extends InboxCategoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<InboxMessageCategory> __insertionAdapterOfInboxMessageCategory;
    public InboxCategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfInboxMessageCategory = new EntityInsertionAdapter<InboxMessageCategory>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites a row whose key already exists, so inserting a known
                // category again refreshes its name and counts instead of failing.
                return "INSERT OR REPLACE INTO `InboxCategory` (`category`,`name`,`unreadCount`,`totalCount`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InboxMessageCategory value) {
                // Bind positions 1 to 4 must follow the column order in the INSERT above.
                stmt.bindString(1, value.getCategory());
                stmt.bindString(2, value.getName());
                stmt.bindLong(3, value.getUnreadCount());
                stmt.bindLong(4, value.getTotalCount());
            }
        };
    }

    @Override
    public final Object insertCategories(final List<InboxMessageCategory> categories,
            final Continuation<? super List<Long>> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                // The whole list is written in one transaction, so either every category is stored
                // or none is.
                __db.beginTransaction();
                try {
                    // The ids come back in the same order as the categories list.
                    List<Long> _result = __insertionAdapterOfInboxMessageCategory.insertAndReturnIdsList(categories);
                    SupportSQLiteOpenHelper internalOpenHelper = __db.getOpenHelper();
                    // Marking success before endTransaction is what commits. If the insert throws,
                    // this line is skipped and endTransaction rolls the batch back.
                    internalOpenHelper.getWritableDatabase().setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    @Override
    public final Flow<List<InboxMessageCategory>> observeCategories() {
        final String _sql = "SELECT * FROM InboxCategory";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The true flag runs each read in a transaction. The flow re-runs this query whenever
        // InboxCategory changes.
        return CoroutinesRoom.createFlow(__db, true, new String[] {"InboxCategory"}, new Callable<List<InboxMessageCategory>>() {
            @Override
            public List<InboxMessageCategory> call() throws Exception {
                // Reading inside a transaction means all rows come from one consistent state of
                // the table.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false);
                    try {
                        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                        final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
                        // An empty table yields an empty list, never null.
                        final List<InboxMessageCategory> _result = new ArrayList<InboxMessageCategory>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final InboxMessageCategory _item;
                            final String _tmpCategory;
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            final int _tmpUnreadCount;
                            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                            final int _tmpTotalCount;
                            _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
                            _item = new InboxMessageCategory(_tmpCategory,_tmpName,_tmpUnreadCount,_tmpTotalCount);
                            _result.add(_item);
                        }
                        SupportSQLiteOpenHelper internalOpenHelper = __db.getOpenHelper();
                        internalOpenHelper.getWritableDatabase().setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // The statement is reused for every re-emission, so it is released only when this
            // callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public final Flow<Integer> observeCategoryCount() {
        // This reads only the row whose category is the literal 'ALL'.
        final String _sql = "SELECT unreadCount FROM InboxCategory WHERE category = 'ALL'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // A single-row read, so it runs without a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"InboxCategory"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final Integer _result;
                    // The result is null both when no 'ALL' row exists and when its unreadCount is
                    // NULL, so subscribers must handle null.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // No type converters are needed, since all columns are plain strings and integers.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
