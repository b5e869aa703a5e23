package o;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import sg.zentanix.model.MyInfoRawPersonData;
import sg.zentanix.model.MyInfoTimeWithId;

/**
 * The MyInfo person-data DAO of SecureMyInfoDB in the form Room generates: table
 * MyInfoRawPersonData, one row a category (dataKey), the show/hide selection kept at 99900. The
 * statements are those of the tree's other forms of this DAO (o.InsertAdapter, o.ClearStatement,
 * o.DeleteAllStatement, o.UpdateStatement, o.MyInfoRawPersonDataDaoImpl).
 */
public final class MyInfoDataSource_Impl implements MyInfoDataSource {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<MyInfoRawPersonData> __insertionAdapterOfMyInfoRawPersonData;
    private final SharedSQLiteStatement __preparedStmtOfDeleteFinancial;
    private final SharedSQLiteStatement __preparedStmtOfClearPersonData;
    private final SharedSQLiteStatement __preparedStmtOfRemovePersonData;

    public MyInfoDataSource_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMyInfoRawPersonData = new EntityInsertionAdapter<MyInfoRawPersonData>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `MyInfoRawPersonData` (`data`,`consent`,`timestamp`,`dataKey`,`financial`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, MyInfoRawPersonData entity) {
                statement.bindString(1, entity.getData());
                statement.bindLong(2, entity.getConsent() ? 1 : 0);
                statement.bindLong(3, entity.getTimestamp());
                statement.bindLong(4, entity.getCategoryId());
                statement.bindLong(5, entity.getFinancial() ? 1 : 0);
            }
        };
        this.__preparedStmtOfDeleteFinancial = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM MyInfoRawPersonData WHERE financial == 1";
            }
        };
        this.__preparedStmtOfClearPersonData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM MyInfoRawPersonData WHERE dataKey != 99900";
            }
        };
        this.__preparedStmtOfRemovePersonData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM MyInfoRawPersonData WHERE dataKey = ?";
            }
        };
    }

    @Override
    public Object savePersonData(final MyInfoRawPersonData personData, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                __db.beginTransaction();
                try {
                    long _result = __insertionAdapterOfMyInfoRawPersonData.insertAndReturnId(personData);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /** The tree's form of this DAO deletes the financial rows here (o.UpdateStatement). */
    @Override
    public Object countPersonData(Continuation<? super Integer> continuation) {
        return executeDelete(__preparedStmtOfDeleteFinancial, null, continuation);
    }

    /** Every row but the show/hide selection (99900). */
    @Override
    public Object clearPersonData(Continuation<? super Integer> continuation) {
        return executeDelete(__preparedStmtOfClearPersonData, null, continuation);
    }

    @Override
    public Object removePersonData(int n, Continuation<? super Integer> continuation) {
        return executeDelete(__preparedStmtOfRemovePersonData, n, continuation);
    }

    @Override
    public Object clearCategories(final List<Integer> ids, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM MyInfoRawPersonData WHERE dataKey IN (");
                StringUtil.appendPlaceholders(_stringBuilder, ids.size());
                _stringBuilder.append(")");
                final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
                int _argIndex = 1;
                for (Integer _item : ids) {
                    _stmt.bindLong(_argIndex++, _item);
                }
                __db.beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    private Object executeDelete(final SharedSQLiteStatement statement, final Integer key, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                final SupportSQLiteStatement _stmt = statement.acquire();
                if (key != null) {
                    _stmt.bindLong(1, key);
                }
                try {
                    __db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    statement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getPersonData(int n, Continuation<? super MyInfoRawPersonData> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MyInfoRawPersonData WHERE dataKey = ?", 1);
        _statement.bindLong(1, n);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MyInfoRawPersonData>() {
            @Override
            public MyInfoRawPersonData call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _data = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                    final int _consent = CursorUtil.getColumnIndexOrThrow(_cursor, "consent");
                    final int _timestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _dataKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dataKey");
                    final int _financial = CursorUtil.getColumnIndexOrThrow(_cursor, "financial");
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    return new MyInfoRawPersonData(_cursor.getString(_data), _cursor.getInt(_consent) != 0,
                            _cursor.getLong(_timestamp), _cursor.getInt(_dataKey), _cursor.getInt(_financial) != 0);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getTimesWithIds(Continuation<? super List<MyInfoTimeWithId>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT timestamp, dataKey FROM MyInfoRawPersonData", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MyInfoTimeWithId>>() {
            @Override
            public List<MyInfoTimeWithId> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<MyInfoTimeWithId> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new MyInfoTimeWithId(_cursor.getLong(0), _cursor.getInt(1)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
