/*
 * Collects the first column of every row into a list of Strings, querying through the DAO's
 * database. It then closes the cursor and releases the query in finally, so each instance serves
 * one call. A query with no rows gives an empty list.
 */
package sg.zentanix.sgnotify.db.dao

import android.database.Cursor
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query

class QueryStringList(
    val dao: InboxDao_Impl,
    val _statement: RoomSQLiteQuery
) : Callable<List<String>> {
    override fun call(): List<String> {
        val _cursor: Cursor = query(dao.db, _statement, false)
        return try {
            val _result: MutableList<String> = ArrayList<String>(_cursor.count)
            while (_cursor.moveToNext()) {
                // getString is called without an isNull check, so the first column should not hold
                // NULL.
                _result.add(_cursor.getString(0))
            }
            _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }
}
