/*
 * Room database implementation holding two tables, UenItem and CdiProfileEntity, at schema version
 * 1. createOpenHelper builds a RoomOpenHelper whose delegate creates both tables, validates them
 * one after the other, and forwards create and open events to registered callbacks; the configured
 * factory then produces the helper. clearAllTables empties both tables in one transaction.
 * getCdiDao and getSecureDao each lazily create one DAO instance that all callers share.
 */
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
import o.SecureCdiDao;
import o.SecureCdiDao_Impl;
import o.UenRepository;
import o.UenRepository_Impl;

public final class SecureCdiDB_Impl extends SecureCdiDB {
   /**
    * cdiDao holds the UenRepository and uenItemDao holds the SecureCdiDao. Each is volatile for
    * the double-checked creation in its getter.
    */
   private volatile UenRepository cdiDao;
   private volatile SecureCdiDao uenItemDao;

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Version 1 is what Room stores and compares on later opens. The first hash after the
      // delegate equals the one createAllTables writes, which lets a newly created file pass the
      // identity check.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         @Override
         public final void createAllTables(SupportSQLiteDatabase db) {
            // UenItem is keyed by uen_no, and only lastUsedTimestamp may be NULL. CdiProfileEntity
            // has a composite key, so rows ('A', 1) and ('A', 2) coexist, while a second ('A', 1)
            // row conflicts.
            db.execSQL("CREATE TABLE IF NOT EXISTS `UenItem` (`uen_no` TEXT NOT NULL, `uen_name` TEXT NOT NULL, `lastUsedTimestamp` INTEGER, PRIMARY KEY(`uen_no`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `CdiProfileEntity` (`uen` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `data` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uen`, `categoryId`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '509fead409a5a02f15c6d2574ba39bbb')");
         }

         @Override
         public final void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `UenItem`");
            db.execSQL("DROP TABLE IF EXISTS `CdiProfileEntity`");
            List<? extends RoomDatabase.Callback> callbacks = SecureCdiDB_Impl.this.mCallbacks;
            if (callbacks != null) {
               for (RoomDatabase.Callback callback : callbacks) {
               }
            }
         }

         @Override
         public final void onCreate(SupportSQLiteDatabase db) {
            List<? extends RoomDatabase.Callback> callbacks = SecureCdiDB_Impl.this.mCallbacks;
            if (callbacks != null) {
               for (RoomDatabase.Callback callback : callbacks) {
                  callback.onCreate(db);
               }
            }
         }

         @Override
         public final void onOpen(SupportSQLiteDatabase db) {
            // The handle and invalidation tracker are set before callbacks run, so callbacks see
            // an initialized database.
            SecureCdiDB_Impl.this.mDatabase = db;
            SecureCdiDB_Impl.this.internalInitInvalidationTracker(db);
            List<? extends RoomDatabase.Callback> callbacks = SecureCdiDB_Impl.this.mCallbacks;
            if (callbacks != null) {
               for (RoomDatabase.Callback callback : callbacks) {
                  callback.onOpen(db);
               }
            }
         }

         @Override
         public final void onPreMigrate(SupportSQLiteDatabase db) {
            // Lets DBUtil drop any FTS sync triggers before a migration runs.
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Column arguments are name, SQL type, NOT NULL flag and primary key position; here
            // only uen_no is a key column.
            HashMap<String, TableInfo.Column> uenItemColumns = new HashMap<>(3);
            uenItemColumns.put("uen_no", new TableInfo.Column("uen_no", "TEXT", true, 1, null, 1));
            uenItemColumns.put("uen_name", new TableInfo.Column("uen_name", "TEXT", true, 0, null, 1));
            uenItemColumns.put("lastUsedTimestamp", new TableInfo.Column("lastUsedTimestamp", "INTEGER", false, 0, null, 1));
            HashSet<TableInfo.ForeignKey> uenItemForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> uenItemIndices = new HashSet<>(0);
            TableInfo uenItemExpected = new TableInfo("UenItem", uenItemColumns, uenItemForeignKeys, uenItemIndices);
            TableInfo uenItemFound = TableInfo.read(db, "UenItem");
            // Validation returns at the first mismatching table, so a bad UenItem keeps any
            // CdiProfileEntity problem out of the message.
            if (!uenItemExpected.equals(uenItemFound)) {
               return new RoomOpenHelper.ValidationResult(false,
                     new StringBuilder("UenItem(sg.zentanix.model.UenItem).\n Expected:\n").append(uenItemExpected)
                     .append("\n Found:\n").append(uenItemFound).toString());
            }
            HashMap<String, TableInfo.Column> profileColumns = new HashMap<>(4);
            profileColumns.put("uen", new TableInfo.Column("uen", "TEXT", true, 1, null, 1));
            // Position 2, after uen at 1, encodes the key order (uen, categoryId). A table keyed
            // in the other order on disk fails validation.
            profileColumns.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 2, null, 1));
            profileColumns.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
            profileColumns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> profileForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> profileIndices = new HashSet<>(0);
            TableInfo profileExpected = new TableInfo("CdiProfileEntity", profileColumns, profileForeignKeys, profileIndices);
            TableInfo profileFound = TableInfo.read(db, "CdiProfileEntity");
            if (!profileExpected.equals(profileFound)) {
               return new RoomOpenHelper.ValidationResult(false,
                     new StringBuilder("CdiProfileEntity(sg.zentanix.model.CdiProfileEntityData).\n Expected:\n")
                     .append(profileExpected).append("\n Found:\n").append(profileFound).toString());
            }
            // Reached only when both tables match.
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, "509fead409a5a02f15c6d2574ba39bbb", "84880830396e3d8ba6bb9a3ef91d239b");
      SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
      String name = configuration.name;
      builder.name(name).callback(openHelper);
      SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
      return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // Both tables are tracked, so observers of either one are notified after writes. The empty
      // maps mean there are no shadow tables or views.
      return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), new String[]{"UenItem", "CdiProfileEntity"});
   }

   @Override
   public final void clearAllTables() {
      // Throws on the main thread unless main-thread queries are allowed.
      super.assertNotMainThread();
      SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         // Both deletes share one transaction. If the second delete fails,
         // setTransactionSuccessful is never reached and endTransaction rolls back the first.
         db.execSQL("DELETE FROM `UenItem`");
         db.execSQL("DELETE FROM `CdiProfileEntity`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // After the transaction ends, a full WAL checkpoint writes the log back into the database
         // file ahead of VACUUM.
         db.query("PRAGMA wal_checkpoint(FULL)").close();
         // Only reclaim space once no transaction is open any more.
         if (!db.inTransaction()) {
            db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
      // Each DAO interface maps to the converters its implementation reports.
      converters.put(UenRepository.class, UenRepository_Impl.getRequiredConverters());
      converters.put(SecureCdiDao.class, SecureCdiDao_Impl.getRequiredConverters());
      return converters;
   }

   @Override
   public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      // No auto-migration specs or auto migrations are registered at this version.
      return new HashSet<>();
   }

   @Override
   public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      return new ArrayList<>();
   }

   @Override
   public final UenRepository getCdiDao() {
      // Unlocked fast path once the UenRepository exists.
      if (this.cdiDao != null) {
         return this.cdiDao;
      }
      UenRepository dao;
      synchronized (this) {
         // Re-checked under the lock so that racing threads build only one UenRepository_Impl.
         if (this.cdiDao == null) {
            this.cdiDao = new UenRepository_Impl(this);
         }
         dao = this.cdiDao;
      }
      return dao;
   }

   @Override
   public final SecureCdiDao getSecureDao() {
      if (this.uenItemDao != null) {
         return this.uenItemDao;
      }
      SecureCdiDao dao;
      synchronized (this) {
         // The SecureCdiDao uses the same double-checked creation, guarded by the same monitor as
         // getCdiDao.
         if (this.uenItemDao == null) {
            this.uenItemDao = new SecureCdiDao_Impl(this);
         }
         dao = this.uenItemDao;
      }
      return dao;
   }
}
