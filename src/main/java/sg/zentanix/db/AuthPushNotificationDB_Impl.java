package sg.zentanix.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import o.AuthenticationRequestStore;
import o.AuthenticationRequestStoreImpl;
import o.PushNotificationDao;
import o.auth;

/**
 * Room-style database with three tables, a per-table schema check on open, and lazily created
 * DAOs.
 */
public final class AuthPushNotificationDB_Impl extends AuthPushNotificationDB {
  private volatile PushNotificationDao lazyDao;

  private volatile AuthenticationRequestStore otherDao;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the only AUTOINCREMENT key. ts and isRead are NOT NULL here and in the validation
        // map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PushNotificationMsg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `notificationType` TEXT, `notificationId` TEXT, `data` TEXT, `ts` INTEGER NOT NULL, `isRead` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AuthenticationRequest` (`requestId` TEXT, `accountId` TEXT, `nameSpace` TEXT, `nodeId` TEXT, `data` TEXT, `ts` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `status` TEXT, `response` TEXT, `pushNotificationId` INTEGER, PRIMARY KEY(`requestId`))");
        // This table holds only its requestId primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AuthNotificationData` (`requestId` TEXT, PRIMARY KEY(`requestId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 and INSERT OR REPLACE keep exactly one row. The stored string must equal
        // the first string passed to the open callback below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2ad0ba5e2d38baf9b076633285e4443b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // All three tables are dropped, with their data, before any registered callback sees the
        // database.
        _db.execSQL("DROP TABLE IF EXISTS `PushNotificationMsg`");
        _db.execSQL("DROP TABLE IF EXISTS `AuthenticationRequest`");
        _db.execSQL("DROP TABLE IF EXISTS `AuthNotificationData`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before INotificationSideChannel and the callbacks receive it.
        mDatabase = _db;
        AuthPushNotificationDB_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // The capacity of 6 matches the column count. Every entry must mirror the CREATE statement
        // for PushNotificationMsg in name, type and primary-key position, or validation fails.
        final HashMap<String, TableInfo.Column> _columnsPushNotificationMsg = new HashMap<String, TableInfo.Column>(6);
        _columnsPushNotificationMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNotificationMsg.put("notificationType", new TableInfo.Column("notificationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNotificationMsg.put("notificationId", new TableInfo.Column("notificationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNotificationMsg.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNotificationMsg.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushNotificationMsg.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysPushNotificationMsg = new HashSet(0);
        final HashSet _indicesPushNotificationMsg = new HashSet(0);
        final TableInfo _infoPushNotificationMsg = new TableInfo("PushNotificationMsg", _columnsPushNotificationMsg, _foreignKeysPushNotificationMsg, _indicesPushNotificationMsg);
        final TableInfo _existingPushNotificationMsg = TableInfo.read(_db, "PushNotificationMsg");
        // Validation stops at the first table that differs, so later tables are not compared. The
        // message carries both the expected and the found table.
        if (! _infoPushNotificationMsg.equals(_existingPushNotificationMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "PushNotificationMsg(sg.zentanix.dto.PushNotificationMsg).\n"
                  + " Expected:\n" + _infoPushNotificationMsg + "\n"
                  + " Found:\n" + _existingPushNotificationMsg);
        }
        // There are ten entries, one per column of AuthenticationRequest. requestId is the only
        // primary-key column, at position 1.
        final HashMap<String, TableInfo.Column> _columnsAuthenticationRequest = new HashMap<String, TableInfo.Column>(10);
        _columnsAuthenticationRequest.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthenticationRequest.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthenticationRequest.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthenticationRequest.put("nodeId", new TableInfo.Column("nodeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthenticationRequest.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthenticationRequest.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthenticationRequest.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthenticationRequest.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthenticationRequest.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthenticationRequest.put("pushNotificationId", new TableInfo.Column("pushNotificationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysAuthenticationRequest = new HashSet(0);
        final HashSet _indicesAuthenticationRequest = new HashSet(0);
        final TableInfo _infoAuthenticationRequest = new TableInfo("AuthenticationRequest", _columnsAuthenticationRequest, _foreignKeysAuthenticationRequest, _indicesAuthenticationRequest);
        final TableInfo _existingAuthenticationRequest = TableInfo.read(_db, "AuthenticationRequest");
        if (! _infoAuthenticationRequest.equals(_existingAuthenticationRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "AuthenticationRequest(sg.zentanix.dto.AuthenticationRequest).\n"
                  + " Expected:\n" + _infoAuthenticationRequest + "\n"
                  + " Found:\n" + _existingAuthenticationRequest);
        }
        final HashMap<String, TableInfo.Column> _columnsAuthNotificationData = new HashMap<String, TableInfo.Column>(1);
        _columnsAuthNotificationData.put("requestId", new TableInfo.Column("requestId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet _foreignKeysAuthNotificationData = new HashSet(0);
        final HashSet _indicesAuthNotificationData = new HashSet(0);
        final TableInfo _infoAuthNotificationData = new TableInfo("AuthNotificationData", _columnsAuthNotificationData, _foreignKeysAuthNotificationData, _indicesAuthNotificationData);
        final TableInfo _existingAuthNotificationData = TableInfo.read(_db, "AuthNotificationData");
        if (! _infoAuthNotificationData.equals(_existingAuthNotificationData)) {
          return new RoomOpenHelper.ValidationResult(false, "AuthNotificationData(sg.zentanix.model.AuthNotificationData).\n"
                  + " Expected:\n" + _infoAuthNotificationData + "\n"
                  + " Found:\n" + _existingAuthNotificationData);
        }
        // Success is returned only after all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2ad0ba5e2d38baf9b076633285e4443b", "9116eec2c149a8cdf353f04a75bcc976");
    // The builder takes the name from config, then the open callback, and the factory in config
    // builds the helper from it.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(openCallback);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    return _helper;
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views. The name list must contain every table created above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"PushNotificationMsg", "AuthenticationRequest", "AuthNotificationData"});
  }

  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // No foreign keys are declared on any table, so the order of these deletes does not affect
      // constraints.
      _db.execSQL("DELETE FROM `PushNotificationMsg`");
      _db.execSQL("DELETE FROM `AuthenticationRequest`");
      _db.execSQL("DELETE FROM `AuthNotificationData`");
      // This is reached only if all three deletes succeed. An exception skips it, and the
      // transaction is then ended in the finally block without being marked successful.
      super.setTransactionSuccessful();
    } finally {
      // End the transaction, through the auto-closer when one is configured
      super.endTransaction();
      // The WAL checkpoint runs first so the deleted rows are written into the main file before
      // VACUUM. The cursor is closed at once because only the side effect is wanted. SQLite
      // refuses VACUUM inside an open transaction, so it runs only when none is active.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to the converter classes its implementation reports as required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PushNotificationDao.class, auth.getRequiredConverters());
    _typeConvertersMap.put(AuthenticationRequestStore.class, AuthenticationRequestStoreImpl.getDependencies());
    return _typeConvertersMap;
  }

  @Override
  public final PushNotificationDao notificationDao() {
    // Double-checked lazy creation. The field is volatile so the unlocked read sees a fully built
    // DAO. The second null check inside the lock keeps racing threads from each creating one.
    if (lazyDao != null) {
      return lazyDao;
    } else {
      synchronized(this) {
        if(lazyDao == null) {
          lazyDao = new auth(this);
        }
        return lazyDao;
      }
    }
  }

  @Override
  public final AuthenticationRequestStore requestDao() {
    // Same double-checked pattern as notificationDao, on its own volatile field.
    if (otherDao != null) {
      return otherDao;
    } else {
      synchronized(this) {
        if(otherDao == null) {
          otherDao = new AuthenticationRequestStoreImpl(this);
        }
        return otherDao;
      }
    }
  }
}
