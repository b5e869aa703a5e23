/*
 * Upgrades the schema from version 2 to 3 by creating the SafeEntryCheckInFavVenues table.
 */
package sg.zentanix.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// FavVenue
class Migration2To3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The composite primary key lets each appId and tenantId pair be stored only once, and IF
        // NOT EXISTS skips creation when the table is already present.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS SafeEntryCheckInFavVenues (venueName TEXT NOT NULL, appId TEXT NOT NULL, tenantId TEXT NOT NULL, postalCode TEXT NOT NULL, address TEXT NOT NULL, tenantName TEXT NOT NULL, distance INTEGER NOT NULL, displayName TEXT NOT NULL, PRIMARY KEY(appId, tenantId))"
        )
    }

}
