package o;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import sg.zentanix.model.CdiProfileEntityData;

/**
 * The corporate profile cache DAO of SecureCdiDB in the form Room generates (table
 * CdiProfileEntity, key (uen, categoryId)).
 */
public final class SecureCdiDao_Impl implements SecureCdiDao {
    private final RoomDatabase __db;

    public SecureCdiDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public Object saveProfileData(final CdiProfileEntityData data, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __db.compileStatement(
                        "INSERT OR REPLACE INTO `CdiProfileEntity` (`uen`,`categoryId`,`data`,`timestamp`) VALUES (?,?,?,?)");
                _stmt.bindString(1, data.getUen());
                _stmt.bindLong(2, data.getCategoryId());
                _stmt.bindString(3, data.getData());
                _stmt.bindLong(4, data.getTimestamp());
                __db.beginTransaction();
                try {
                    _stmt.executeInsert();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getProfileData(final String uen, final int categoryId, Continuation<? super CdiProfileEntityData> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CdiProfileEntity WHERE uen = ? AND categoryId = ?", 2);
        _statement.bindString(1, uen);
        _statement.bindLong(2, categoryId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CdiProfileEntityData>() {
            @Override
            public CdiProfileEntityData call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    return new CdiProfileEntityData(_cursor.getString(_cursor.getColumnIndexOrThrow("uen")),
                            _cursor.getInt(_cursor.getColumnIndexOrThrow("categoryId")),
                            _cursor.getString(_cursor.getColumnIndexOrThrow("data")),
                            _cursor.getLong(_cursor.getColumnIndexOrThrow("timestamp")));
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteUenCache(final String uen, final int fromCategoryId, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM CdiProfileEntity WHERE uen = ? AND categoryId >= ?");
                _stmt.bindString(1, uen);
                _stmt.bindLong(2, fromCategoryId);
                return executeInTransaction(_stmt);
            }
        }, continuation);
    }

    @Override
    public Object clearUenCache(final String uen, final List<Integer> keepCategoryIds, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                final StringBuilder _sql = StringUtil.newStringBuilder();
                _sql.append("DELETE FROM CdiProfileEntity WHERE uen = ? AND categoryId NOT IN (");
                StringUtil.appendPlaceholders(_sql, keepCategoryIds.size());
                _sql.append(")");
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql.toString());
                _stmt.bindString(1, uen);
                int _argIndex = 2;
                for (Integer _item : keepCategoryIds) {
                    _stmt.bindLong(_argIndex++, _item);
                }
                return executeInTransaction(_stmt);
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
