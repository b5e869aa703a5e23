package sg.zentanix.sgnotify.db.dao

import android.database.Cursor
import java.util.concurrent.Callable
import o.Mb
import o.Mq

/**
 * Runs a count query that can be called repeatedly; an empty cursor yields 0.
 */
class QueryCountFirstInt(
    val dao: InboxDao_Impl,
    val _statement: Mb
) : Callable<Int> {
    override fun call(): Int {
        val _cursor: Cursor = Mq.Zl_(dao.db, _statement, false)
        return try {
            var _result: Int
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0)
            } else {
                _result = 0
            }
            _result
        } finally {
            // Only the cursor is closed here; the statement stays open for the next call.
            _cursor.close()
        }
    }

    // The query is released only once this callable is collected
    protected fun finalize() {
        _statement.QH()
    }
}
