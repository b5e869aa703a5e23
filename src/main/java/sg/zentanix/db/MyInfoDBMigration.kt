package sg.zentanix.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

// Adds the financial column to MyInfoRawPersonData when going from version 1 to 2
class MyInfoDBMigration : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite rejects a NOT NULL column without a default; existing rows get 0.
        val financialAlteration = "ALTER TABLE MyInfoRawPersonData ADD COLUMN financial INTEGER NOT NULL DEFAULT 0;"
        db.execSQL(financialAlteration)
    }
}
