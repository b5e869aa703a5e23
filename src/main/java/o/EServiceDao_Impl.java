package o;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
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
import sg.zentanix.model.EserviceItem;

/** GeneralDB's EServiceDao in the form Room generates: the queries of [EServiceDao] on table EService. */
public final class EServiceDao_Impl implements EServiceDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<EserviceItem> __insertionAdapterOfEserviceItem;

    public EServiceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEserviceItem = new EntityInsertionAdapter<EserviceItem>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `EService` (`eServiceName`,`eServiceId`,`kickOffUrl`,`logoUrl`,`logoCacheKey`,`contentDescription`,`lastUsedTimeStamp`,`flags`,`isPopular`,`isFavourite`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, EserviceItem entity) {
                statement.bindString(1, entity.getEServiceName());
                statement.bindString(2, entity.getEServiceId());
                bindNullable(statement, 3, entity.getKickOffUrl());
                bindNullable(statement, 4, entity.getLogoUrl());
                bindNullable(statement, 5, entity.getLogoCacheKey());
                bindNullable(statement, 6, entity.getContentDescription());
                statement.bindLong(7, entity.getLastUsedTimeStamp());
                statement.bindLong(8, entity.getFlags());
                statement.bindLong(9, entity.isPopular() ? 1 : 0);
                statement.bindLong(10, entity.isFavourite() ? 1 : 0);
            }
        };
    }

    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public Object getAll(Continuation<? super List<EserviceItem>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EService", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, readAll(_statement, true), continuation);
    }

    @Override
    public Flow<List<EserviceItem>> observeShortcuts() {
        return CoroutinesRoom.createFlow(__db, false, new String[]{"EService"},
                readAll(RoomSQLiteQuery.acquire("SELECT * FROM EService", 0), false));
    }

    @Override
    public Flow<List<EserviceItem>> getAllEServices() {
        return CoroutinesRoom.createFlow(__db, false, new String[]{"EService"},
                readAll(RoomSQLiteQuery.acquire("SELECT * FROM EService", 0), false));
    }

    @Override
    public Flow<List<EserviceItem>> search(String keywords) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EService WHERE eServiceName LIKE '%' || ? || '%'", 1);
        _statement.bindString(1, keywords);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"EService"}, readAll(_statement, false));
    }

    @Override
    public Object insertAll(final List<EserviceItem> items, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfEserviceItem.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllExcept(final List<String> ids, Continuation<? super Unit> continuation) {
        return executeWithIds("DELETE FROM EService WHERE eServiceId NOT IN (", ids, continuation);
    }

    @Override
    public Object updateFavourites(final List<String> favourites, Continuation<? super Unit> continuation) {
        return executeWithIds("UPDATE EService SET isFavourite = eServiceId IN (", favourites, continuation);
    }

    /** Runs [start] with one placeholder per id, closed by ")", in a transaction. */
    private Object executeWithIds(final String start, final List<String> ids, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append(start);
                StringUtil.appendPlaceholders(_stringBuilder, ids.size());
                _stringBuilder.append(")");
                final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
                int _argIndex = 1;
                for (String _item : ids) {
                    _stmt.bindString(_argIndex++, _item);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    private Callable<List<EserviceItem>> readAll(final RoomSQLiteQuery _statement, final boolean releaseAfter) {
        return new Callable<List<EserviceItem>>() {
            @Override
            public List<EserviceItem> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "eServiceName");
                    final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "eServiceId");
                    final int _kickOff = CursorUtil.getColumnIndexOrThrow(_cursor, "kickOffUrl");
                    final int _logo = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
                    final int _logoKey = CursorUtil.getColumnIndexOrThrow(_cursor, "logoCacheKey");
                    final int _description = CursorUtil.getColumnIndexOrThrow(_cursor, "contentDescription");
                    final int _lastUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsedTimeStamp");
                    final int _flags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
                    final int _popular = CursorUtil.getColumnIndexOrThrow(_cursor, "isPopular");
                    final int _favourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
                    final List<EserviceItem> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new EserviceItem(_cursor.getString(_name), _cursor.getString(_id),
                                _cursor.isNull(_kickOff) ? null : _cursor.getString(_kickOff),
                                _cursor.isNull(_logo) ? null : _cursor.getString(_logo),
                                _cursor.isNull(_logoKey) ? null : _cursor.getString(_logoKey),
                                _cursor.isNull(_description) ? null : _cursor.getString(_description),
                                _cursor.getLong(_lastUsed), _cursor.getInt(_flags),
                                _cursor.getInt(_popular) != 0, _cursor.getInt(_favourite) != 0));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    if (releaseAfter) {
                        _statement.release();
                    }
                }
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
