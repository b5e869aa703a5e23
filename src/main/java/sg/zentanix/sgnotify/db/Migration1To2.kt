package sg.zentanix.sgnotify.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The inbox table from version 1 to version 2: WogData as version 2 has it (version 3's columns
 * less payload_html_web, which MIGRATION_2_3 adds). The table only caches what the inbox server
 * holds, so it is built anew and its messages are fetched again.
 */
class Migration1To2 : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `WogData`")
        db.execSQL("CREATE TABLE IF NOT EXISTS `WogData` (`messageId` TEXT NOT NULL, `senderName` TEXT, `senderId` TEXT, `senderLogoSmall` TEXT, `title` TEXT, `shortMessage` TEXT, `payload` TEXT, `hero_image` TEXT, `payload_html` TEXT, `category` TEXT, `createdDate` INTEGER, `serverStatus` TEXT, `isSecure` TEXT, `callToAction` TEXT, `actionRequest` TEXT, `localFlags` INTEGER NOT NULL, PRIMARY KEY(`messageId`))")
    }
}
