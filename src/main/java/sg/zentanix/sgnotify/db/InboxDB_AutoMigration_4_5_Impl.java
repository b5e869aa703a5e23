/*
 * Upgrades the Room database from schema version 4 to 5 by adding three nullable columns to the
 * InboxTopic table.
 */
package sg.zentanix.sgnotify.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class InboxDB_AutoMigration_4_5_Impl extends Migration {
  public InboxDB_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Existing rows get NULL in each new column, so code that reads them must handle missing
    // values.
    db.execSQL("ALTER TABLE `InboxTopic` ADD COLUMN `isPinned` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `InboxTopic` ADD COLUMN `latestMessageCreatedDate` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `InboxTopic` ADD COLUMN `actionRequest` TEXT DEFAULT NULL");
  }
}
