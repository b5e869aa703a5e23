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
import sg.zentanix.model.DocDetailsItem;
import sg.zentanix.model.DocListItem;
import sg.zentanix.model.DocWalletDataConverter;

/**
 * The document wallet DAO of SecureDocWalletDB in the form Room generates (tables DocumentList and
 * DocumentDetails, key documentID; the details' metadata and QR lists kept as JSON by
 * DocWalletDataConverter).
 */
public final class DocumentDao_Impl implements DocumentDao {
    private static final String LIST_COLUMNS = "`documentID`,`documentType`,`documentSubType`,`relationship`,`status`,`documentName`,`issueDate`,`issuerLogo`,`issuerName`,`createdDate`,`isExpired`,`expiryDate`";
    private static final String DETAILS_COLUMNS = "`documentID`,`documentType`,`documentSubType`,`relationship`,`status`,`statusLabel`,`documentName`,`issueDate`,`issuerLogo`,`issuerName`,`createdDate`,`isLatest`,`metadata`,`qr`,`lastRefreshTime`,`isRefreshable`,`hasRefreshedBefore`,`isExpired`,`expiryDate`";

    private final RoomDatabase __db;
    private final DocWalletDataConverter __converter = new DocWalletDataConverter();

    public DocumentDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public Flow<List<DocListItem>> observeDocs() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DocumentList", 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"DocumentList"}, new Callable<List<DocListItem>>() {
            @Override
            public List<DocListItem> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<DocListItem> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readListItem(_cursor));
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

    @Override
    public Object replaceAll(final List<DocListItem> docs, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    final StringBuilder _sql = StringUtil.newStringBuilder();
                    _sql.append("DELETE FROM DocumentList WHERE documentID NOT IN (");
                    StringUtil.appendPlaceholders(_sql, docs.size());
                    _sql.append(")");
                    final SupportSQLiteStatement _delete = __db.compileStatement(_sql.toString());
                    try {
                        int _argIndex = 1;
                        for (DocListItem _item : docs) {
                            _delete.bindString(_argIndex++, _item.getDocumentID());
                        }
                        _delete.executeUpdateDelete();
                    } finally {
                        closeStatement(_delete);
                    }
                    final SupportSQLiteStatement _insert = __db.compileStatement(
                            "INSERT OR REPLACE INTO `DocumentList` (" + LIST_COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)");
                    try {
                        for (DocListItem _item : docs) {
                            _insert.bindString(1, _item.getDocumentID());
                            _insert.bindString(2, _item.getDocumentType());
                            _insert.bindString(3, _item.getDocumentSubType());
                            _insert.bindString(4, _item.getRelationship());
                            _insert.bindString(5, _item.getStatus());
                            _insert.bindString(6, _item.getDocumentName());
                            _insert.bindLong(7, _item.getIssueDate());
                            _insert.bindString(8, _item.getIssuerLogo());
                            _insert.bindString(9, _item.getIssuerName());
                            _insert.bindLong(10, _item.getCreatedDate());
                            bindBoolean(_insert, 11, _item.isExpired());
                            bindLong(_insert, 12, _item.getExpiryDate());
                            _insert.executeInsert();
                        }
                    } finally {
                        closeStatement(_insert);
                    }
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getDocumentListItem(final String documentId, Continuation<? super DocListItem> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DocumentList WHERE documentID = ?", 1);
        _statement.bindString(1, documentId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DocListItem>() {
            @Override
            public DocListItem call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return _cursor.moveToFirst() ? readListItem(_cursor) : null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getDocumentDetails(final String documentId, Continuation<? super DocDetailsItem> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DocumentDetails WHERE documentID = ?", 1);
        _statement.bindString(1, documentId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DocDetailsItem>() {
            @Override
            public DocDetailsItem call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    return new DocDetailsItem(
                            string(_cursor, "documentID"), string(_cursor, "documentType"), string(_cursor, "documentSubType"),
                            string(_cursor, "relationship"), string(_cursor, "status"), string(_cursor, "statusLabel"),
                            string(_cursor, "documentName"), _cursor.getLong(_cursor.getColumnIndexOrThrow("issueDate")),
                            string(_cursor, "issuerLogo"), string(_cursor, "issuerName"),
                            _cursor.getLong(_cursor.getColumnIndexOrThrow("createdDate")), bool(_cursor, "isLatest"),
                            __converter.stringToMetadata(string(_cursor, "metadata")), __converter.stringToQr(string(_cursor, "qr")),
                            _cursor.getLong(_cursor.getColumnIndexOrThrow("lastRefreshTime")),
                            _cursor.getInt(_cursor.getColumnIndexOrThrow("isRefreshable")) != 0,
                            _cursor.getInt(_cursor.getColumnIndexOrThrow("hasRefreshedBefore")) != 0,
                            bool(_cursor, "isExpired"), longOrNull(_cursor, "expiryDate"));
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object saveDocumentDetails(final DocDetailsItem item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __db.compileStatement(
                        "INSERT OR REPLACE INTO `DocumentDetails` (" + DETAILS_COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                try {
                    _stmt.bindString(1, item.getDocumentID());
                    _stmt.bindString(2, item.getDocumentType());
                    _stmt.bindString(3, item.getDocumentSubType());
                    _stmt.bindString(4, item.getRelationship());
                    _stmt.bindString(5, item.getStatus());
                    bindString(_stmt, 6, item.getStatusLabel());
                    _stmt.bindString(7, item.getDocumentName());
                    _stmt.bindLong(8, item.getIssueDate());
                    _stmt.bindString(9, item.getIssuerLogo());
                    _stmt.bindString(10, item.getIssuerName());
                    _stmt.bindLong(11, item.getCreatedDate());
                    bindBoolean(_stmt, 12, item.isLatest());
                    _stmt.bindString(13, __converter.metadataToString(item.getMetadata()));
                    bindString(_stmt, 14, __converter.qrToString(item.getQr()));
                    _stmt.bindLong(15, item.getLastRefreshTime());
                    _stmt.bindLong(16, item.isRefreshable() ? 1 : 0);
                    _stmt.bindLong(17, item.getHasRefreshedBefore() ? 1 : 0);
                    bindBoolean(_stmt, 18, item.isExpired());
                    bindLong(_stmt, 19, item.getExpiryDate());
                    __db.beginTransaction();
                    try {
                        _stmt.executeInsert();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    closeStatement(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteDocumentDetails(final String documentId, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM DocumentDetails WHERE documentID = ?");
                try {
                    _stmt.bindString(1, documentId);
                    __db.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    closeStatement(_stmt);
                }
            }
        }, continuation);
    }

    private static DocListItem readListItem(Cursor _cursor) {
        return new DocListItem(
                string(_cursor, "documentID"), string(_cursor, "documentType"), string(_cursor, "documentSubType"),
                string(_cursor, "relationship"), string(_cursor, "status"), string(_cursor, "documentName"),
                _cursor.getLong(_cursor.getColumnIndexOrThrow("issueDate")), string(_cursor, "issuerLogo"),
                string(_cursor, "issuerName"), _cursor.getLong(_cursor.getColumnIndexOrThrow("createdDate")),
                bool(_cursor, "isExpired"), longOrNull(_cursor, "expiryDate"));
    }

    private static String string(Cursor _cursor, String column) {
        final int _index = _cursor.getColumnIndexOrThrow(column);
        return _cursor.isNull(_index) ? null : _cursor.getString(_index);
    }

    private static Long longOrNull(Cursor _cursor, String column) {
        final int _index = _cursor.getColumnIndexOrThrow(column);
        return _cursor.isNull(_index) ? null : _cursor.getLong(_index);
    }

    private static Boolean bool(Cursor _cursor, String column) {
        final Long _value = longOrNull(_cursor, column);
        return _value == null ? null : _value != 0;
    }

    private static void bindString(SupportSQLiteStatement _stmt, int index, String value) {
        if (value == null) _stmt.bindNull(index); else _stmt.bindString(index, value);
    }

    private static void bindLong(SupportSQLiteStatement _stmt, int index, Long value) {
        if (value == null) _stmt.bindNull(index); else _stmt.bindLong(index, value);
    }

    private static void closeStatement(SupportSQLiteStatement _stmt) {
        try {
            _stmt.close();
        } catch (Exception ignored) {
        }
    }

    private static void bindBoolean(SupportSQLiteStatement _stmt, int index, Boolean value) {
        if (value == null) _stmt.bindNull(index); else _stmt.bindLong(index, value ? 1 : 0);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
