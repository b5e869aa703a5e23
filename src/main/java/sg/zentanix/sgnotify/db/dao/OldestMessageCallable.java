/*
 * Runs a prepared Room query and turns the messageId and createdDate columns of its first row into
 * an InboxOldestMsg, returning null when no row comes back. call() delegates to queryOldest(),
 * which closes the cursor and releases the query in a finally block, so each instance is meant to
 * run once.
 */
package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import sg.zentanix.sgnotify.model.InboxOldestMsg;

class OldestMessageCallable implements Callable {
    final InboxDao_Impl inboxDao;
    final RoomSQLiteQuery statement;

    OldestMessageCallable(InboxDao_Impl inboxDao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.inboxDao = inboxDao;
        statement = roomSQLiteQuery;
    }

    @Override
    public Object call() {
        InboxOldestMsg _tmpResult;
        _tmpResult = this.queryOldest();
        return _tmpResult;
    }

    private InboxOldestMsg queryOldest() {
        InboxOldestMsg _result = null;
        final RoomDatabase bundle = inboxDao.__db;
        final RoomSQLiteQuery roomSQLiteQuery = statement;
        final Cursor cursor = DBUtil.query(bundle, roomSQLiteQuery, false, null);
        try {
            // Both columns are resolved by name, so a query that lacks either one throws before
            // any row is read.
            final int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
            final int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            // Only the first row is used; the query's ordering decides which message counts as the
            // oldest.
            if (cursor.moveToFirst()) {
                final String _tmpMessageId;
                if (cursor.isNull(messageIdIndex)) {
                    _tmpMessageId = null;
                } else {
                    _tmpMessageId = cursor.getString(messageIdIndex);
                }
                // Kept as a boxed Long so a NULL date stays null instead of turning into 0.
                final Long _tmpCreatedDate;
                if (cursor.isNull(createdDateIndex)) {
                    _tmpCreatedDate = null;
                } else {
                    _tmpCreatedDate = cursor.getLong(createdDateIndex);
                }
                return new InboxOldestMsg(_tmpMessageId, _tmpCreatedDate);
            } else {
                // No matching row gives null rather than an empty InboxOldestMsg.
                return _result;
            }
        } finally {
            // Runs even when a lookup throws, so the cursor is never left open.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
