package sg.zentanix.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import o.DocumentDao;
import o.DocumentDao_Impl;

/**
 * Holds the document wallet's DocumentList and DocumentDetails at schema version 1, in the form
 * Room generates; its one DAO is made lazily.
 */
public final class SecureDocWalletDB_Impl extends SecureDocWalletDB {
   private volatile DocumentDao documentDao;

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         @Override
         public final void createAllTables(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentList` (`documentID` TEXT NOT NULL, `documentType` TEXT NOT NULL, `documentSubType` TEXT NOT NULL, `relationship` TEXT NOT NULL, `status` TEXT NOT NULL, `documentName` TEXT NOT NULL, `issueDate` INTEGER NOT NULL, `issuerLogo` TEXT NOT NULL, `issuerName` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `isExpired` INTEGER, `expiryDate` INTEGER, PRIMARY KEY(`documentID`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentDetails` (`documentID` TEXT NOT NULL, `documentType` TEXT NOT NULL, `documentSubType` TEXT NOT NULL, `relationship` TEXT NOT NULL, `status` TEXT NOT NULL, `statusLabel` TEXT, `documentName` TEXT NOT NULL, `issueDate` INTEGER NOT NULL, `issuerLogo` TEXT NOT NULL, `issuerName` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `isLatest` INTEGER, `metadata` TEXT NOT NULL, `qr` TEXT, `lastRefreshTime` INTEGER NOT NULL, `isRefreshable` INTEGER NOT NULL, `hasRefreshedBefore` INTEGER NOT NULL, `isExpired` INTEGER, `expiryDate` INTEGER, PRIMARY KEY(`documentID`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2f5af1896a21eda568d09096f36b80e1')");
         }

         @Override
         public final void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `DocumentList`");
            db.execSQL("DROP TABLE IF EXISTS `DocumentDetails`");
         }

         @Override
         public final void onCreate(SupportSQLiteDatabase db) {
            List<? extends RoomDatabase.Callback> callbacks = SecureDocWalletDB_Impl.this.mCallbacks;
            if (callbacks != null) {
               for (RoomDatabase.Callback callback : callbacks) {
                  callback.onCreate(db);
               }
            }
         }

         @Override
         public final void onOpen(SupportSQLiteDatabase db) {
            SecureDocWalletDB_Impl.this.mDatabase = db;
            SecureDocWalletDB_Impl.this.internalInitInvalidationTracker(db);
            List<? extends RoomDatabase.Callback> callbacks = SecureDocWalletDB_Impl.this.mCallbacks;
            if (callbacks != null) {
               for (RoomDatabase.Callback callback : callbacks) {
                  callback.onOpen(db);
               }
            }
         }

         @Override
         public final void onPreMigrate(SupportSQLiteDatabase db) {
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap<String, TableInfo.Column> listColumns = new HashMap<>(12);
            listColumns.put("documentID", new TableInfo.Column("documentID", "TEXT", true, 1, null, 1));
            listColumns.put("documentType", new TableInfo.Column("documentType", "TEXT", true, 0, null, 1));
            listColumns.put("documentSubType", new TableInfo.Column("documentSubType", "TEXT", true, 0, null, 1));
            listColumns.put("relationship", new TableInfo.Column("relationship", "TEXT", true, 0, null, 1));
            listColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
            listColumns.put("documentName", new TableInfo.Column("documentName", "TEXT", true, 0, null, 1));
            listColumns.put("issueDate", new TableInfo.Column("issueDate", "INTEGER", true, 0, null, 1));
            listColumns.put("issuerLogo", new TableInfo.Column("issuerLogo", "TEXT", true, 0, null, 1));
            listColumns.put("issuerName", new TableInfo.Column("issuerName", "TEXT", true, 0, null, 1));
            listColumns.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
            listColumns.put("isExpired", new TableInfo.Column("isExpired", "INTEGER", false, 0, null, 1));
            listColumns.put("expiryDate", new TableInfo.Column("expiryDate", "INTEGER", false, 0, null, 1));
            TableInfo listExpected = new TableInfo("DocumentList", listColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            TableInfo listFound = TableInfo.read(db, "DocumentList");
            if (!listExpected.equals(listFound)) {
               return new RoomOpenHelper.ValidationResult(false,
                     new StringBuilder("DocumentList(sg.zentanix.model.DocListItem).\n Expected:\n").append(listExpected)
                     .append("\n Found:\n").append(listFound).toString());
            }
            HashMap<String, TableInfo.Column> detailsColumns = new HashMap<>(19);
            detailsColumns.put("documentID", new TableInfo.Column("documentID", "TEXT", true, 1, null, 1));
            detailsColumns.put("documentType", new TableInfo.Column("documentType", "TEXT", true, 0, null, 1));
            detailsColumns.put("documentSubType", new TableInfo.Column("documentSubType", "TEXT", true, 0, null, 1));
            detailsColumns.put("relationship", new TableInfo.Column("relationship", "TEXT", true, 0, null, 1));
            detailsColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
            detailsColumns.put("statusLabel", new TableInfo.Column("statusLabel", "TEXT", false, 0, null, 1));
            detailsColumns.put("documentName", new TableInfo.Column("documentName", "TEXT", true, 0, null, 1));
            detailsColumns.put("issueDate", new TableInfo.Column("issueDate", "INTEGER", true, 0, null, 1));
            detailsColumns.put("issuerLogo", new TableInfo.Column("issuerLogo", "TEXT", true, 0, null, 1));
            detailsColumns.put("issuerName", new TableInfo.Column("issuerName", "TEXT", true, 0, null, 1));
            detailsColumns.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", true, 0, null, 1));
            detailsColumns.put("isLatest", new TableInfo.Column("isLatest", "INTEGER", false, 0, null, 1));
            detailsColumns.put("metadata", new TableInfo.Column("metadata", "TEXT", true, 0, null, 1));
            detailsColumns.put("qr", new TableInfo.Column("qr", "TEXT", false, 0, null, 1));
            detailsColumns.put("lastRefreshTime", new TableInfo.Column("lastRefreshTime", "INTEGER", true, 0, null, 1));
            detailsColumns.put("isRefreshable", new TableInfo.Column("isRefreshable", "INTEGER", true, 0, null, 1));
            detailsColumns.put("hasRefreshedBefore", new TableInfo.Column("hasRefreshedBefore", "INTEGER", true, 0, null, 1));
            detailsColumns.put("isExpired", new TableInfo.Column("isExpired", "INTEGER", false, 0, null, 1));
            detailsColumns.put("expiryDate", new TableInfo.Column("expiryDate", "INTEGER", false, 0, null, 1));
            TableInfo detailsExpected = new TableInfo("DocumentDetails", detailsColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            TableInfo detailsFound = TableInfo.read(db, "DocumentDetails");
            if (!detailsExpected.equals(detailsFound)) {
               return new RoomOpenHelper.ValidationResult(false,
                     new StringBuilder("DocumentDetails(sg.zentanix.model.DocDetailsItem).\n Expected:\n").append(detailsExpected)
                     .append("\n Found:\n").append(detailsFound).toString());
            }
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, "2f5af1896a21eda568d09096f36b80e1", "8feee4f52a9b0de18bb86f475d922abe");
      SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
      builder.name(configuration.name).callback(openHelper);
      return configuration.sqliteOpenHelperFactory.create(builder.build());
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), new String[]{"DocumentList", "DocumentDetails"});
   }

   @Override
   public final void clearAllTables() {
      super.assertNotMainThread();
      SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         db.execSQL("DELETE FROM `DocumentList`");
         db.execSQL("DELETE FROM `DocumentDetails`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!db.inTransaction()) {
            db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
      converters.put(DocumentDao.class, DocumentDao_Impl.getRequiredConverters());
      return converters;
   }

   @Override
   public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   @Override
   public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      return new ArrayList<>();
   }

   @Override
   public final DocumentDao getDao() {
      if (this.documentDao != null) {
         return this.documentDao;
      }
      synchronized (this) {
         if (this.documentDao == null) {
            this.documentDao = new DocumentDao_Impl(this);
         }
         return this.documentDao;
      }
   }
}
