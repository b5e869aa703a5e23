package abbi.io.abbisdk.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WMDatabaseTest {
    private fun open() = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), WMDatabase::class.java, "wm.db")
        .allowMainThreadQueries().build()

    private fun count(db: WMDatabase) =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM Promotion").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun keepsPromotionsAcrossOpeningsAndClearAllTablesEmptiesThem() {
        val first = open()
        first.openHelper.writableDatabase.execSQL(
            "INSERT INTO Promotion (promotion_id, revision_id, content) VALUES ('p1', 'r1', '{}')")
        first.close()

        // A second opening checks the stored identity hash against the schema and keeps the row.
        val second = open()
        assertEquals(1, count(second))
        second.clearAllTables()
        assertEquals(0, count(second))
        second.close()
    }
}
