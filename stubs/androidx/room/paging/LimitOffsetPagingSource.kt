// Stand-in for androidx.room:room-paging's LimitOffsetPagingSource (room-paging is not served):
// pages a Room query by LIMIT/OFFSET and invalidates itself when one of the observed tables changes.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String
) : PagingSource<Int, Value>() {

    private val registered = AtomicBoolean(false)
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> = withContext(Dispatchers.IO) {
        if (registered.compareAndSet(false, true)) db.invalidationTracker.addObserver(observer)
        val total = count()
        val key = params.key ?: 0
        // A prepend before key loads the loadSize rows just ahead of it.
        val offset = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
        val limit = if (params is LoadParams.Prepend) key - offset else params.loadSize
        val rows = query("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset") { convertRows(it) }
        val next = offset + rows.size
        LoadResult.Page(
            data = rows,
            prevKey = if (offset <= 0) null else offset,
            nextKey = if (rows.isEmpty() || next >= total) null else next,
            itemsBefore = offset,
            itemsAfter = maxOf(0, total - next)
        )
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    private fun count(): Int = query("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )") { if (it.moveToFirst()) it.getInt(0) else 0 }

    private fun <T> query(sql: String, read: (Cursor) -> T): T {
        val statement = RoomSQLiteQuery.acquire(sql, sourceQuery.argCount)
        statement.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(statement, null)
        try {
            return read(cursor)
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
