/*
 * Room database implementation backed by a single EService table. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, validates and opens the schema at version 4 and forwards
 * lifecycle events to registered callbacks, while the configuration's SupportSQLiteOpenHelper
 * factory builds the actual helper. The invalidation tracker watches EService, clearAllTables
 * empties that table, and eServiceDao lazily builds one shared EServiceDao_Impl bound to this
 * database.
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
import o.EServiceDao;
import o.EServiceDao_Impl;

public final class GeneralDB_Impl extends GeneralDB {
   /**
    * Set once by eServiceDao. It is volatile so that a thread taking the unlocked fast path sees a
    * fully built DAO.
    */
   private volatile EServiceDao generalDao;

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Version 4 is the schema version Room stores and compares on later opens. The first hash
      // string after the delegate equals the one createAllTables writes into room_master_table, so
      // a freshly created file passes Room's identity check.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
         @Override
         public final void createAllTables(SupportSQLiteDatabase db) {
            // eServiceId is the primary key, so a second row with the same id conflicts. Only
            // kickOffUrl, logoUrl, logoCacheKey and contentDescription may be NULL.
            db.execSQL("CREATE TABLE IF NOT EXISTS `EService` (`eServiceName` TEXT NOT NULL, `eServiceId` TEXT NOT NULL, `kickOffUrl` TEXT, `logoUrl` TEXT, `logoCacheKey` TEXT, `contentDescription` TEXT, `lastUsedTimeStamp` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `isPopular` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL, PRIMARY KEY(`eServiceId`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af0f44765053662e1d1cc09ed1a38e7f')");
         }

         @Override
         public final void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `EService`");
            List<? extends RoomDatabase.Callback> callbacks = GeneralDB_Impl.this.mCallbacks;
            if (callbacks != null) {
               for (RoomDatabase.Callback callback : callbacks) {
               }
            }
         }

         @Override
         public final void onCreate(SupportSQLiteDatabase db) {
            List<? extends RoomDatabase.Callback> callbacks = GeneralDB_Impl.this.mCallbacks;
            if (callbacks != null) {
               for (RoomDatabase.Callback callback : callbacks) {
                  callback.onCreate(db);
               }
            }
         }

         @Override
         public final void onOpen(SupportSQLiteDatabase db) {
            // The handle and invalidation tracker are set before user callbacks run, so a callback
            // that queries in onOpen works against an initialized tracker.
            GeneralDB_Impl.this.mDatabase = db;
            GeneralDB_Impl.this.internalInitInvalidationTracker(db);
            List<? extends RoomDatabase.Callback> callbacks = GeneralDB_Impl.this.mCallbacks;
            if (callbacks != null) {
               for (RoomDatabase.Callback callback : callbacks) {
                  callback.onOpen(db);
               }
            }
         }

         @Override
         public final void onPreMigrate(SupportSQLiteDatabase db) {
            // Lets DBUtil drop any FTS sync triggers before migrations touch the schema.
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // The expected schema mirrors createAllTables. Each Column gives the name, SQL type,
            // NOT NULL flag and primary key position, so eServiceId at position 1 is the only key
            // column and every other column is at 0.
            HashMap<String, TableInfo.Column> columns = new HashMap<>(10);
            columns.put("eServiceName", new TableInfo.Column("eServiceName", "TEXT", true, 0, null, 1));
            columns.put("eServiceId", new TableInfo.Column("eServiceId", "TEXT", true, 1, null, 1));
            columns.put("kickOffUrl", new TableInfo.Column("kickOffUrl", "TEXT", false, 0, null, 1));
            columns.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, 1));
            columns.put("logoCacheKey", new TableInfo.Column("logoCacheKey", "TEXT", false, 0, null, 1));
            columns.put("contentDescription", new TableInfo.Column("contentDescription", "TEXT", false, 0, null, 1));
            columns.put("lastUsedTimeStamp", new TableInfo.Column("lastUsedTimeStamp", "INTEGER", true, 0, null, 1));
            columns.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
            columns.put("isPopular", new TableInfo.Column("isPopular", "INTEGER", true, 0, null, 1));
            columns.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(0);
            TableInfo expected = new TableInfo("EService", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(db, "EService");
            // Any mismatch makes the two descriptions unequal and fails validation, with both
            // dumps in the message. For example, an on-disk logoUrl declared NOT NULL would fail.
            if (!expected.equals(found)) {
               return new RoomOpenHelper.ValidationResult(false,
                     new StringBuilder("EService(sg.zentanix.model.EserviceItem).\n Expected:\n").append(expected)
                     .append("\n Found:\n").append(found).toString());
            } else {
               return new RoomOpenHelper.ValidationResult(true, null);
            }
         }
      }, "af0f44765053662e1d1cc09ed1a38e7f", "c71b28f4e0be882e9aa9b4278e40e45a");
      SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
      String name = configuration.name;
      builder.name(name);
      builder.callback(openHelper);
      SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
      return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // Observes only EService; the two empty maps mean there are no shadow tables or views to
      // track.
      return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), new String[]{"EService"});
   }

   @Override
   public final void clearAllTables() {
      // Throws on the main thread unless the database allows main-thread queries.
      super.assertNotMainThread();
      SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         db.execSQL("DELETE FROM `EService`");
         getOpenHelper().getWritableDatabase().setTransactionSuccessful();
      } finally {
         // endTransaction runs even if the delete throws, so no transaction is left open. The
         // checkpoint then writes the write-ahead log back into the main file before VACUUM.
         super.endTransaction();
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
      // Maps the DAO interface to the converter classes its implementation reports it needs.
      converters.put(EServiceDao.class, EServiceDao_Impl.getRequiredConverters());
      return converters;
   }

   @Override
   public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      // No auto-migration specs or auto migrations are registered for this database.
      return new HashSet<>();
   }

   @Override
   public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      return new ArrayList<>();
   }

   @Override
   public final EServiceDao eServiceDao() {
      // Fast path without locking once the DAO exists.
      if (this.generalDao != null) {
         return this.generalDao;
      }
      EServiceDao dao;
      synchronized (this) {
         // Checked again under the lock so that two threads racing past the first check still
         // create only one instance.
         if (this.generalDao == null) {
            this.generalDao = new EServiceDao_Impl(this);
         }
         dao = this.generalDao;
      }
      return dao;
   }
}
