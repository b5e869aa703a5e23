package o;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import sg.zentanix.model.UenItem;

/**
 * The UEN list DAO of SecureCdiDB in the form Room generates (table UenItem; CdiProfileEntity is
 * cleared with it when the link is gone).
 */
public final class UenRepository_Impl implements UenRepository {
    private final RoomDatabase __db;

    public UenRepository_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public Object saveUenList(final List<UenItem> uens, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    final StringBuilder _sql = StringUtil.newStringBuilder();
                    _sql.append("DELETE FROM UenItem WHERE uen_no NOT IN (");
                    StringUtil.appendPlaceholders(_sql, uens.size());
                    _sql.append(")");
                    final SupportSQLiteStatement _delete = __db.compileStatement(_sql.toString());
                    int _argIndex = 1;
                    for (UenItem _item : uens) {
                        _delete.bindString(_argIndex++, _item.getUen_no());
                    }
                    _delete.executeUpdateDelete();
                    final SupportSQLiteStatement _insert = __db.compileStatement(
                            "INSERT OR IGNORE INTO `UenItem` (`uen_no`,`uen_name`,`lastUsedTimestamp`) VALUES (?,?,?)");
                    final SupportSQLiteStatement _update = __db.compileStatement(
                            "UPDATE UenItem SET uen_name = ?, lastUsedTimestamp = COALESCE(lastUsedTimestamp, ?) WHERE uen_no = ?");
                    for (UenItem _item : uens) {
                        _insert.bindString(1, _item.getUen_no());
                        _insert.bindString(2, _item.getUen_name());
                        bindTimestamp(_insert, 3, _item.getLastUsedTimestamp());
                        if (_insert.executeInsert() == -1) {
                            _update.bindString(1, _item.getUen_name());
                            bindTimestamp(_update, 2, _item.getLastUsedTimestamp());
                            _update.bindString(3, _item.getUen_no());
                            _update.executeUpdateDelete();
                        }
                    }
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    private static void bindTimestamp(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    @Override
    public Object getUenList(Continuation<? super List<UenItem>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UenItem", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UenItem>>() {
            @Override
            public List<UenItem> call() {
                try {
                    return readUens(_statement);
                } finally {
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<UenItem>> uenListFlow() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UenItem", 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"UenItem"}, new Callable<List<UenItem>>() {
            @Override
            public List<UenItem> call() {
                return readUens(_statement);
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    private List<UenItem> readUens(RoomSQLiteQuery statement) {
        final Cursor _cursor = DBUtil.query(__db, statement, false, null);
        try {
            final List<UenItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final int _time = _cursor.getColumnIndexOrThrow("lastUsedTimestamp");
                _result.add(new UenItem(_cursor.getString(_cursor.getColumnIndexOrThrow("uen_no")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("uen_name")),
                        _cursor.isNull(_time) ? null : _cursor.getLong(_time)));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public Object updateLastUsed(final String uenNo, final long timestamp, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE UenItem SET lastUsedTimestamp = ? WHERE uen_no = ?");
                _stmt.bindLong(1, timestamp);
                _stmt.bindString(2, uenNo);
                return executeInTransaction(_stmt);
            }
        }, continuation);
    }

    @Override
    public Object clearUenList(Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                return executeInTransaction(__db.compileStatement("DELETE FROM UenItem"));
            }
        }, continuation);
    }

    @Override
    public Object clearAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __db.compileStatement("DELETE FROM UenItem").executeUpdateDelete();
                    __db.compileStatement("DELETE FROM CdiProfileEntity").executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    private Integer executeInTransaction(SupportSQLiteStatement statement) {
        __db.beginTransaction();
        try {
            final Integer _result = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
