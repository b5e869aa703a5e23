/*
 * Upgrades the Room schema from version 1 to 2 by adding distance and source columns to
 * SafeEntryCheckInVenues.
 */
package sg.zentanix.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite needs a default when adding a NOT NULL column, so existing rows get -1 here and
        // 'spm' below.
        database.execSQL(
            "ALTER TABLE SafeEntryCheckInVenues ADD COLUMN distance INTEGER NOT NULL DEFAULT -1;"
        )

        database.execSQL(
            "ALTER TABLE SafeEntryCheckInVenues ADD COLUMN source TEXT NOT NULL DEFAULT 'spm';"
        )
    }
}
