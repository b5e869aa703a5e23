package sg.zentanix.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import app.NdiApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyInfoDBMigrationTest {

    // A version-1 MyInfo database (no financial flag), opened through its builder as the app opens it
    // (MyInfoDB.getInstance, for the app graph's reset): Room migrates it to version 2 and keeps its rows.
    @Test
    fun version2AddsTheFinancialFlagAndKeepsTheRows() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val instance = MyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
        instance.set(null, null)
        val config = SupportSQLiteOpenHelper.Configuration.builder(app).name("MyInfoDB.db")
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE MyInfoCustomiseData (itemType INTEGER NOT NULL, itemKey TEXT NOT NULL, added INTEGER, PRIMARY KEY(itemType, itemKey))")
                    db.execSQL("CREATE TABLE MyInfoRawPersonData (data TEXT NOT NULL, consent INTEGER NOT NULL, timestamp INTEGER NOT NULL, dataKey INTEGER NOT NULL, PRIMARY KEY(dataKey))")
                }
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            })
            .build()
        FrameworkSQLiteOpenHelperFactory().create(config).apply {
            writableDatabase.execSQL("INSERT INTO MyInfoRawPersonData VALUES ('{}', 1, 5, 10)")
            close()
        }

        val db = MyInfoDB.getInstance(app)!!
        try {
            val sqlite = db.openHelper.readableDatabase
            assertEquals(2, sqlite.version)
            sqlite.query("SELECT data, dataKey, financial FROM MyInfoRawPersonData").use { c ->
                c.moveToFirst()
                assertEquals(listOf("{}", "10", "0"), listOf(c.getString(0), c.getString(1), c.getString(2)))
            }
        } finally {
            db.close()
            instance.set(null, null)
        }
    }
}
