/*
 * Upgrades the schema from version 5 to 6 by adding a self check-in table and a hotspot table that
 * references it, with an index on the reference column.
 */
package sg.zentanix.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The checkout columns are nullable, so a row can hold a check-in that has no checkout
        // data.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS safeEntry_selfCheck (checkin_id TEXT NOT NULL, checkin_time INTEGER NOT NULL, checkin_type TEXT NOT NULL, checkout_id TEXT, checkout_time INTEGER, checkout_type TEXT, address TEXT NOT NULL, postalCode TEXT NOT NULL, description TEXT NOT NULL, PRIMARY KEY(checkin_id))"
        )
        // This table is created after its parent. ON DELETE CASCADE removes a check-in's hotspot
        // rows when that check-in is deleted.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS safeEntry_selfCheck_hotspot (checkin_idFk TEXT NOT NULL, matchId TEXT NOT NULL, timeWindow_start INTEGER NOT NULL, timeWindow_end INTEGER NOT NULL, address TEXT NOT NULL, postalCode TEXT NOT NULL, description TEXT NOT NULL, PRIMARY KEY(matchId), FOREIGN KEY(checkin_idFk) REFERENCES safeEntry_selfCheck(checkin_id) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        // Indexing checkin_idFk speeds lookups of hotspots by check-in and the cascade deletes on
        // that column.
        database.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_safeEntry_selfCheck_hotspot_checkin_idFk` ON safeEntry_selfCheck_hotspot(checkin_idFk)"
        )
    }
}
