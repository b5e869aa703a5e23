/*
 * Uses the same counting logic as QueryCountFirstInt: the first column of the first row as an Int,
 * or 0 when no row comes back. It closes the cursor and releases the RoomSQLiteQuery in finally,
 * so after the first call the query has been handed back and the instance serves one call only.
 */
package sg.zentanix.sgnotify.db.dao

import android.database.Cursor
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query

@Suppress("unused")
internal class QueryCountFirstIntAndRelease(
    dao: InboxDao_Impl,
    statement: RoomSQLiteQuery
) :
    Callable<Int> {
    private val dao: InboxDao_Impl
    private val _statement: RoomSQLiteQuery
    override fun call(): Int {
        val _cursor: Cursor = query(dao.db, _statement, false)
        return try {
            var _result: Int
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0)
            } else {
                _result = 0
            }
            _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    init {
        this.dao = dao
        this._statement = statement
    }
}
