package sg.zentanix.sgnotify.db;

import o.MJ;
import o.Ml;

final class InboxDB_AutoMigration_4_5_Impl extends Ml {
  public InboxDB_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void u(final MJ db) {
    db.bD("ALTER TABLE `InboxTopic` ADD COLUMN `isPinned` INTEGER DEFAULT NULL");
    db.bD("ALTER TABLE `InboxTopic` ADD COLUMN `latestMessageCreatedDate` INTEGER DEFAULT NULL");
    db.bD("ALTER TABLE `InboxTopic` ADD COLUMN `actionRequest` TEXT DEFAULT NULL");
  }
}
