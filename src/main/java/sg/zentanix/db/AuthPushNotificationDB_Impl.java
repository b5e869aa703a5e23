package sg.zentanix.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o.NotificationDao;
import o.NotificationDao_Impl;
import o.RequestDao;
import o.RequestDao_Impl;
import o.computeHorizontalScrollExtent;
import o.constructCompatStyleForBundle;
import o.getTimestamp;

/**
 * Room-style database with three tables, a per-table schema check on open, and lazily created
 * DAOs.
 */
public final class AuthPushNotificationDB_Impl extends AuthPushNotificationDB {
  private volatile NotificationDao lazyDao;

  private volatile RequestDao otherDao;

  @Override
  public final SupportSQLiteOpenHelper notify(EventStoreModule_DbNameFactory.Default config) {
    final constructCompatStyleForBundle openCallback = new constructCompatStyleForBundle(config, new constructCompatStyleForBundle.cancel(2) {
      @Override
      public void notify(SupportSQLiteDatabase _db) {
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
      public void setTransactionSuccessful(SupportSQLiteDatabase _db) {
        // All three tables are dropped, with their data, before any registered callback sees the
        // database.
        _db.execSQL("DROP TABLE IF EXISTS `PushNotificationMsg`");
        _db.execSQL("DROP TABLE IF EXISTS `AuthenticationRequest`");
        _db.execSQL("DROP TABLE IF EXISTS `AuthNotificationData`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).cancel(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getDefaultImpl(_db);
          }
        }
      }

      @Override
      public void create(SupportSQLiteDatabase _db) {
        // The handle is stored before INotificationSideChannel and the callbacks receive it.
        mDatabase = _db;
        AuthPushNotificationDB_Impl.this.INotificationSideChannel(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).create(_db);
          }
        }
      }

      @Override
      public void INotificationSideChannel(SupportSQLiteDatabase _db) {
      }

      @Override
      public void getDefaultImpl(SupportSQLiteDatabase _db) {
        getTimestamp.notify(_db);
      }

      @Override
      protected constructCompatStyleForBundle.RemoteActionCompatParcelizer onValidateSchema(
          SupportSQLiteDatabase _db) {
        // The capacity of 6 matches the column count. Every entry must mirror the CREATE statement
        // for PushNotificationMsg in name, type and primary-key position, or validation fails.
        final HashMap<String, constructCompatStyleForBundle.IconCompatParcelizer> _columnsPushNotificationMsg = new HashMap<String, constructCompatStyleForBundle.IconCompatParcelizer>(6);
        _columnsPushNotificationMsg.put("id", new constructCompatStyleForBundle.IconCompatParcelizer("id", "INTEGER", true, 1, null, constructCompatStyleForBundle.IconCompatParcelizer.IconCompatParcelizer));
        _columnsPushNotificationMsg.put("notificationType", new constructCompatStyleForBundle.IconCompatParcelizer("notificationType", "TEXT", false, 0, null, constructCompatStyleForBundle.IconCompatParcelizer.IconCompatParcelizer));
        _columnsPushNotificationMsg.put("notificationId", new constructCompatStyleForBundle.IconCompatParcelizer("notificationId", "TEXT", false, 0, null, constructCompatStyleForBundle.IconCompatParcelizer.IconCompatParcelizer));
        _columnsPushNotificationMsg.put("data", new constructCompatStyleForBundle.IconCompatParcelizer("data", "TEXT", false, 0, null, constructCompatStyleForBundle.IconCompatParcelizer.IconCompatParcelizer));
        _columnsPushNotificationMsg.put("ts", new constructCompatStyleForBundle.IconCompatParcelizer("ts", "INTEGER", true, 0, null, constructCompatStyleForBundle.IconCompatParcelizer.IconCompatParcelizer));
        _columnsPushNotificationMsg.put("isRead", new constructCompatStyleForBundle.IconCompatParcelizer("isRead", "INTEGER", true, 0, null, constructCompatStyleForBundle.IconCompatParcelizer.IconCompatParcelizer));
        final HashSet _foreignKeysPushNotificationMsg = new HashSet(0);
        final HashSet _indicesPushNotificationMsg = new HashSet(0);
        final constructCompatStyleForBundle.cancelAll _infoPushNotificationMsg = new constructCompatStyleForBundle.cancelAll("PushNotificationMsg", _columnsPushNotificationMsg, _foreignKeysPushNotificationMsg, _indicesPushNotificationMsg);
        final constructCompatStyleForBundle.cancelAll _existingPushNotificationMsg = constructCompatStyleForBundle.cancelAll.setTransactionSuccessful(_db, "PushNotificationMsg");
        // Validation stops at the first table that differs, so later tables are not compared. The
        // message carries both the expected and the found table.
        if (! _infoPushNotificationMsg.equals(_existingPushNotificationMsg)) {
          return new constructCompatStyleForBundle.RemoteActionCompatParcelizer(false, "PushNotificationMsg(sg.zentanix.dto.PushNotificationMsg).\n"
                  + " Expected:\n" + _infoPushNotificationMsg + "\n"
                  + " Found:\n" + _existingPushNotificationMsg);
        }
        // There are ten entries, one per column of AuthenticationRequest. requestId is the only
        // primary-key column, at position 1.
        final HashMap<String, constructCompatStyleForBundle.IconCompatParcelizer> _columnsAuthenticationRequest = new HashMap<String, constructCompatStyleForBundle.IconCompatParcelizer>(10);
        _columnsAuthenticationRequest.put("requestId", new constructCompatStyleForBundle.IconCompatParcelizer("requestId", "TEXT", true, 1, null, constructCompatStyleForBundle.IconCompatParcelizer.IconCompatParcelizer));
        _columnsAuthenticationRequest.put("accountId", new constructCompatStyleForBundle.IconCompatParcelizer("accountId", "TEXT", false, 0, null, constructCompatStyleForBundle.IconCompatParcelizer.IconCompatParcelizer));
        _columnsAuthenticationRequest.put("nameSpace", new constructCompatStyleForBundle.IconCompatParcelizer("nameSpace", "TEXT", false, 0, null, constructCompatStyleForBundle.IconCompatParcelizer.IconCompatParcelizer));
        _columnsAuthenticationRequest.put("nodeId", new constructCompatStyleForBundle.IconCompatParcelizer("nodeId", "TEXT", false, 0, null, constructCompatStyleForBundle.IconCompatParcelizer.IconCompatParcelizer));
        _columnsAuthenticationRequest.put("data", new constructCompatStyleForBundle.IconCompatParcelizer("data", "TEXT", false, 0, null, constructCompatStyleForBundle.IconCompatParcelizer.IconCompatParcelizer));
        _columnsAuthenticationRequest.put("ts", new constructCompatStyleForBundle.IconCompatParcelizer("ts", "INTEGER", true, 0, null, constructCompatStyleForBundle.IconCompatParcelizer.IconCompatParcelizer));
        _columnsAuthenticationRequest.put("isRead", new constructCompatStyleForBundle.IconCompatParcelizer("isRead", "INTEGER", true, 0, null, constructCompatStyleForBundle.IconCompatParcelizer.IconCompatParcelizer));
        _columnsAuthenticationRequest.put("status", new constructCompatStyleForBundle.IconCompatParcelizer("status", "TEXT", false, 0, null, constructCompatStyleForBundle.IconCompatParcelizer.IconCompatParcelizer));
        _columnsAuthenticationRequest.put("response", new constructCompatStyleForBundle.IconCompatParcelizer("response", "TEXT", false, 0, null, constructCompatStyleForBundle.IconCompatParcelizer.IconCompatParcelizer));
        _columnsAuthenticationRequest.put("pushNotificationId", new constructCompatStyleForBundle.IconCompatParcelizer("pushNotificationId", "INTEGER", false, 0, null, constructCompatStyleForBundle.IconCompatParcelizer.IconCompatParcelizer));
        final HashSet _foreignKeysAuthenticationRequest = new HashSet(0);
        final HashSet _indicesAuthenticationRequest = new HashSet(0);
        final constructCompatStyleForBundle.cancelAll _infoAuthenticationRequest = new constructCompatStyleForBundle.cancelAll("AuthenticationRequest", _columnsAuthenticationRequest, _foreignKeysAuthenticationRequest, _indicesAuthenticationRequest);
        final constructCompatStyleForBundle.cancelAll _existingAuthenticationRequest = constructCompatStyleForBundle.cancelAll.setTransactionSuccessful(_db, "AuthenticationRequest");
        if (! _infoAuthenticationRequest.equals(_existingAuthenticationRequest)) {
          return new constructCompatStyleForBundle.RemoteActionCompatParcelizer(false, "AuthenticationRequest(sg.zentanix.dto.AuthenticationRequest).\n"
                  + " Expected:\n" + _infoAuthenticationRequest + "\n"
                  + " Found:\n" + _existingAuthenticationRequest);
        }
        final HashMap<String, constructCompatStyleForBundle.IconCompatParcelizer> _columnsAuthNotificationData = new HashMap<String, constructCompatStyleForBundle.IconCompatParcelizer>(1);
        _columnsAuthNotificationData.put("requestId", new constructCompatStyleForBundle.IconCompatParcelizer("requestId", "TEXT", true, 1, null, constructCompatStyleForBundle.IconCompatParcelizer.IconCompatParcelizer));
        final HashSet _foreignKeysAuthNotificationData = new HashSet(0);
        final HashSet _indicesAuthNotificationData = new HashSet(0);
        final constructCompatStyleForBundle.cancelAll _infoAuthNotificationData = new constructCompatStyleForBundle.cancelAll("AuthNotificationData", _columnsAuthNotificationData, _foreignKeysAuthNotificationData, _indicesAuthNotificationData);
        final constructCompatStyleForBundle.cancelAll _existingAuthNotificationData = constructCompatStyleForBundle.cancelAll.setTransactionSuccessful(_db, "AuthNotificationData");
        if (! _infoAuthNotificationData.equals(_existingAuthNotificationData)) {
          return new constructCompatStyleForBundle.RemoteActionCompatParcelizer(false, "AuthNotificationData(sg.zentanix.model.AuthNotificationData).\n"
                  + " Expected:\n" + _infoAuthNotificationData + "\n"
                  + " Found:\n" + _existingAuthNotificationData);
        }
        // Success is returned only after all three tables match.
        return new constructCompatStyleForBundle.RemoteActionCompatParcelizer(true, null);
      }
    }, "2ad0ba5e2d38baf9b076633285e4443b", "9116eec2c149a8cdf353f04a75bcc976");
    // The builder takes the name from config, then the open callback, and the factory in config
    // builds the helper from it.
    final SupportSQLiteOpenHelper.Configuration.notify _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.INotificationSideChannel(config.INotificationSideChannel$Default);
    _sqliteConfigBuilder.cancel = config.read;
    _sqliteConfigBuilder.cancelAll = openCallback;
    final SupportSQLiteOpenHelper _helper = config.IconCompatParcelizer.create(_sqliteConfigBuilder.cancelAll());
    return _helper;
  }

  @Override
  public final getTimestamp setDefaultImpl() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views. The name list must contain every table created above.
    return new getTimestamp(this, _shadowTablesMap, _viewTables, new String[]{"PushNotificationMsg", "AuthenticationRequest", "AuthNotificationData"});
  }

  @Override
  public final void getDefaultImpl() {
    super.INotificationSideChannel();
    final SupportSQLiteDatabase _db = mOpenHelper.getWritableDatabase();
    try {
      super.asBinder();
      // No foreign keys are declared on any table, so the order of these deletes does not affect
      // constraints.
      _db.execSQL("DELETE FROM `PushNotificationMsg`");
      _db.execSQL("DELETE FROM `AuthenticationRequest`");
      _db.execSQL("DELETE FROM `AuthNotificationData`");
      // This is reached only if all three deletes succeed. An exception skips it, and the
      // transaction is then ended in the finally block without being marked successful.
      mOpenHelper.getWritableDatabase().setTransactionSuccessful();
    } finally {
      // End the transaction, through the auto-closer when one is configured
      if (mAutoCloser == null) {
        cancel();
      } else {
        mAutoCloser.notify(new computeHorizontalScrollExtent(this));
      }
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
  public final Map<Class<?>, List<Class<?>>> INotificationSideChannel$Stub() {
    // Each DAO interface maps to the converter classes its implementation reports as required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RequestDao.class, RequestDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public final NotificationDao notificationDao() {
    // Double-checked lazy creation. The field is volatile so the unlocked read sees a fully built
    // DAO. The second null check inside the lock keeps racing threads from each creating one.
    if (lazyDao != null) {
      return lazyDao;
    } else {
      synchronized(this) {
        if(lazyDao == null) {
          lazyDao = new NotificationDao_Impl(this);
        }
        return lazyDao;
      }
    }
  }

  @Override
  public final RequestDao requestDao() {
    // Same double-checked pattern as notificationDao, on its own volatile field.
    if (otherDao != null) {
      return otherDao;
    } else {
      synchronized(this) {
        if(otherDao == null) {
          otherDao = new RequestDao_Impl(this);
        }
        return otherDao;
      }
    }
  }
}
