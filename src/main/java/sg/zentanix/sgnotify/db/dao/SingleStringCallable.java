/*
 * Runs a prepared Room query and returns column 0 of its first row as a String, or null. call()
 * delegates to queryString(), which closes the cursor and releases the query when done.
 */
package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

class SingleStringCallable implements Callable {
    final InboxDao_Impl inboxDao;
    final RoomSQLiteQuery statement;

    SingleStringCallable(InboxDao_Impl inboxDao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.inboxDao = inboxDao;
        statement = roomSQLiteQuery;
    }

    @Override
    public Object call() {
        String _tmpResult;
        _tmpResult = this.queryString();
        return _tmpResult;
    }

    private String queryString() {
        String _result = null;
        final RoomDatabase bundle = inboxDao.__db;
        final RoomSQLiteQuery roomSQLiteQuery = statement;
        final Cursor cursor = DBUtil.query(bundle, roomSQLiteQuery, false, null);
        try {
            // null comes back both when no row matches and when the value is SQL NULL, so callers
            // cannot tell these two cases apart.
            if (cursor.moveToFirst()) {
                if (cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = cursor.getString(0);
                }
            }
            return _result;
        } finally {
            // Runs even if reading throws; after release the query belongs to Room again and is
            // not run a second time.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
