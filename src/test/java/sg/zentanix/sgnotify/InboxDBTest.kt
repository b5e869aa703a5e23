package sg.zentanix.sgnotify

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.sgnotify.db.InboxDB
import sg.zentanix.sgnotify.model.InboxMessage
import sg.zentanix.sgnotify.model.InboxMessageCategory

// The inbox database as the repository and the push handler use it: messages with their topic
// and category label, the category counts, and the clearing that a reset of the app runs.
@RunWith(RobolectricTestRunner::class)
class InboxDBTest {
    @Test
    fun messagesKeepTopicAndLabelAndClearEmptiesAllTables() = runBlocking {
        val db = InboxDB.getInstance(ApplicationProvider.getApplicationContext())!!
        val unread = InboxMessage("m1", senderName = "Agency", category = "FOR_ACTION", serverStatus = InboxMessage.STATUS_NONE,
            categoryLabel = "For action", topicGroup = "agency-1")
        val read = unread.copy(messageId = "m2", serverStatus = InboxMessage.STATUS_READ, localFlags = InboxMessage.LOCAL_FLAG_DELETED)
        db.inboxDao().insertMessages(listOf(unread, read))
        db.inboxCategoryDao().insertCategories(listOf(InboxMessageCategory("ALL", "All", 1, 2)))

        assertEquals(unread, db.inboxDao().getMessageById("m1"))
        assertEquals(setOf("m1", "m2"), db.inboxDao().getMessageIdsByTopic("Agency").toSet())

        Thread { db.clearAllTables() }.apply { start() }.join()
        assertNull(db.inboxDao().getMessageById("m1"))
        assertEquals(emptyList<InboxMessageCategory>(), db.inboxCategoryDao().observeCategories().first())
    }

    // An older install's inbox at version 3 (no migration leads on from 3) is rebuilt empty, as
    // the builder's destructive fallback says, rather than refused when first read.
    @Test
    fun versionWithoutMigrationPathIsRebuilt() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val instance = InboxDB::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        val held = instance.get(null)
        instance.set(null, null)
        try {
            val file = context.getDatabasePath("WogDB").apply { parentFile?.mkdirs() }
            SQLiteDatabase.openOrCreateDatabase(file, null).use { it.execSQL("CREATE TABLE WogData (messageId TEXT NOT NULL PRIMARY KEY)"); it.version = 3 }
            val db = InboxDB.getInstance(context)!!
            assertNull(db.inboxDao().getMessageById("m1"))
            db.close()
        } finally {
            instance.set(null, held)
        }
    }
}
