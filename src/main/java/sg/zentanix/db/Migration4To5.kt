/*
 * Upgrades the schema from version 4 to 5 by adding a nullable groupSubs column to venues and
 * creating the SafeEntryCheckInMembers table indexed on hash.
 */
package sg.zentanix.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4To5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Without NOT NULL, no default is needed and existing rows hold null.
        database.execSQL(
            "ALTER TABLE SafeEntryCheckInVenues ADD COLUMN groupSubs TEXT"
        )
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS SafeEntryCheckInMembers (hash TEXT NOT NULL, nric TEXT NOT NULL, nickname TEXT NOT NULL, modifiedDate INTEGER NOT NULL, partialNric TEXT NOT NULL, PRIMARY KEY(hash))"
        )
        database.execSQL(
            "CREATE INDEX index_SafeEntryCheckInMembers_hash on SafeEntryCheckInMembers(hash)"
        )
    }
}
