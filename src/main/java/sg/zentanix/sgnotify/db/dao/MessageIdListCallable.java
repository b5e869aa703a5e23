/*
 * Runs a prepared Room query and collects the first column of every result row into a list of
 * strings, closing the cursor and releasing the query afterwards. call() simply delegates to
 * queryIds().
 */
package sg.zentanix.sgnotify.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

class MessageIdListCallable implements Callable {
    final InboxDao_Impl inboxDao;
    final RoomSQLiteQuery statement;

    MessageIdListCallable(InboxDao_Impl inboxDao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.inboxDao = inboxDao;
        statement = roomSQLiteQuery;
    }

    @Override
    public Object call() {
        List<String> _tmpResult;
        _tmpResult = this.queryIds();
        return _tmpResult;
    }

    private List<String> queryIds() {
        // Runs on the DAO's database without copying the cursor and without a cancellation signal.
        final Cursor cursor = DBUtil.query(inboxDao.__db, statement, false, null);
        try {
            // Sized from the row count; an empty result gives an empty list, never null.
            final List<String> _result = new ArrayList<String>(cursor.getCount());
            while(cursor.moveToNext()) {
                final String _item;
                // Only column 0 is read, so the id must be the query's first selected column; NULL
                // values stay as null entries in the list.
                if (cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
