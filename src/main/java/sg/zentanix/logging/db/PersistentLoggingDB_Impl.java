/*
 * Implements the Room database that holds one table, LoggingData, at schema version 1.
 * createOpenHelper supplies the callbacks Room runs when the file is created, opened or validated,
 * and builds a SupportSQLiteOpenHelper from the given configuration. createInvalidationTracker
 * names LoggingData as the only observed table. clearAllTables empties that table, and getDao
 * hands out one shared PersistentLoggingDao_Impl.
 */
package sg.zentanix.logging.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersistentLoggingDB_Impl extends PersistentLoggingDB {
  // Created on the first getDao call; volatile so the unlocked read in getDao sees a fully
  // published instance.
  private volatile PersistentLoggingDao _persistentLoggingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first hash string passed after this delegate equals the value createAllTables writes
    // into room_master_table, so RoomOpenHelper can compare the stored and expected schema
    // identity.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // timestamp is the only primary key column, so two entries with the same timestamp cannot
        // both be kept.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LoggingData` (`timestamp` INTEGER NOT NULL, `errorName` TEXT, `message` TEXT, `ffid` TEXT, `appState` TEXT, `appBuild` TEXT, `appPackage` TEXT, `appVersion` TEXT, `deviceInfo` TEXT, PRIMARY KEY(`timestamp`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so repeated creation rewrites the hash
        // instead of adding rows.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '61ad83420c9abbd49cebd21a6e40c605')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `LoggingData`");
        if (mCallbacks != null) {
          // callbacks get no per-callback work on a destructive migration
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker set up before user callbacks run,
        // so the callbacks see a tracked database.
        mDatabase = db;
        PersistentLoggingDB_Impl.this.internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsLoggingData = new HashMap<String, TableInfo.Column>(9);
        // Arguments are name, SQL type, not-null flag, key position and default: timestamp is NOT
        // NULL at key position 1, and position 0 leaves the text columns out of the key.
        _columnsLoggingData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
        _columnsLoggingData.put("errorName", new TableInfo.Column("errorName", "TEXT", false, 0, null, 1));
        _columnsLoggingData.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsLoggingData.put("ffid", new TableInfo.Column("ffid", "TEXT", false, 0, null, 1));
        _columnsLoggingData.put("appState", new TableInfo.Column("appState", "TEXT", false, 0, null, 1));
        _columnsLoggingData.put("appBuild", new TableInfo.Column("appBuild", "TEXT", false, 0, null, 1));
        _columnsLoggingData.put("appPackage", new TableInfo.Column("appPackage", "TEXT", false, 0, null, 1));
        _columnsLoggingData.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, 1));
        _columnsLoggingData.put("deviceInfo", new TableInfo.Column("deviceInfo", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoggingData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoggingData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoggingData = new TableInfo("LoggingData", _columnsLoggingData, _foreignKeysLoggingData, _indicesLoggingData);
        // Any difference from the on-disk schema in columns, types, nullability, keys, foreign
        // keys or indices returns an invalid result listing both layouts.
        final TableInfo _existingLoggingData = TableInfo.read(db, "LoggingData");
        if (! _infoLoggingData.equals(_existingLoggingData)) {
          return new RoomOpenHelper.ValidationResult(false, "LoggingData(sg.zentanix.logging.db.PersistentLoggingEntry).\n"
                  + " Expected:\n" + _infoLoggingData + "\n"
                  + " Found:\n" + _existingLoggingData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "61ad83420c9abbd49cebd21a6e40c605", "1a8e96a386467b3a7805bbafffd42ed6");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, only changes to LoggingData reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"LoggingData"});
  }

  @Override
  public void clearAllTables() {
    // Refused on the main thread because the delete, checkpoint and VACUUM all block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LoggingData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file before VACUUM shrinks it;
      // VACUUM is skipped while an outer transaction is open, since SQLite forbids it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PersistentLoggingDao.class, PersistentLoggingDao_Impl.getDependencies());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Schema version 1 has no auto-migration specs or auto-migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public PersistentLoggingDao getDao() {
    // Double-checked locking: the fast path skips the lock, and the recheck inside it makes
    // concurrent first calls create only one DAO.
    if (_persistentLoggingDao != null) {
      return _persistentLoggingDao;
    } else {
      synchronized(this) {
        if(_persistentLoggingDao == null) {
          _persistentLoggingDao = new PersistentLoggingDao_Impl(this);
        }
        return _persistentLoggingDao;
      }
    }
  }
}
