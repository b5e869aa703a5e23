package sg.zentanix.logging.db

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersistentLoggingDBTest {
    @After
    fun closeTheLog() {
        // The database is one per process: close it and let the next test open its own (not this one's entries).
        val instance = PersistentLoggingDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (instance.get(null) as PersistentLoggingDB?)?.close()
        instance.set(null, null)
    }

    private fun entry(timestamp: Long, message: String) =
        PersistentLoggingEntry(timestamp, "ERR", message, null, "foreground", "1", "sg.zentanix.sp", "1.0", null)

    private fun messages(db: PersistentLoggingDB): List<String> =
        db.openHelper.readableDatabase.query("SELECT message FROM LoggingData ORDER BY timestamp").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    @Test
    fun sameTimestampReplacesAndCleanUpKeepsTheTenNewest() = runBlocking(Dispatchers.IO) {
        // The feature writes on the IO dispatcher; Room refuses the main thread.
        val db = PersistentLoggingDB.getOrCreate(ApplicationProvider.getApplicationContext<Application>())!!
        for (t in 1L..12L) db.dao.insert(entry(t, "m$t"))
        db.dao.insert(entry(12L, "again"))

        db.dao.clear()

        assertEquals((3..11).map { "m$it" } + "again", messages(db))
    }
}
