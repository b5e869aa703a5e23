package sg.zentanix.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyInfoDBMigrationTest {

    @Test
    fun version2AddsTheFinancialFlagAndKeepsTheRows() {
        val config = SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) =
                    db.execSQL("CREATE TABLE MyInfoRawPersonData (id INTEGER PRIMARY KEY, raw TEXT)")
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            })
            .build()
        val db = FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
        db.execSQL("INSERT INTO MyInfoRawPersonData (id, raw) VALUES (1, '{}')")

        MyInfoDBMigration().migrate(db)

        db.query("SELECT raw, financial FROM MyInfoRawPersonData").use { c ->
            c.moveToFirst()
            assertEquals("{}", c.getString(0))
            assertEquals(0, c.getInt(1))
        }
    }
}
