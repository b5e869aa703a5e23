/*
 * Upgrades the schema from version 3 to 4 by adding a non-null count column that defaults to -1
 * for existing venue rows.
 */
package sg.zentanix.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3To4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "ALTER TABLE SafeEntryCheckInVenues ADD COLUMN count INTEGER NOT NULL DEFAULT -1;"
        )
    }
}
