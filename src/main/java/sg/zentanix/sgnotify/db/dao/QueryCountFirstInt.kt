/*
 * A counting Callable that returns the integer in the first column of the first row, or 0 when the
 * cursor has no rows, querying through the DAO's database. call closes its cursor each time but
 * leaves the query bound and acquired, so the same instance can run again.
 */
package sg.zentanix.sgnotify.db.dao

import android.database.Cursor
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query

class QueryCountFirstInt(
    val dao: InboxDao_Impl,
    val _statement: RoomSQLiteQuery
) : Callable<Int> {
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
        }
    }

    // The query is released only once this callable is collected
    protected fun finalize() {
        _statement.release()
    }
}
