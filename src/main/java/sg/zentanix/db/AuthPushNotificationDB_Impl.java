/*
 * Room database implementation backing the three tables "PushNotificationMsg",
 * "AuthenticationRequest" and "AuthNotificationData" and handing out two DAOs. createOpenHelper
 * wraps a schema callback in a RoomOpenHelper and passes it to the configured SQLite helper
 * factory. The static accessors let that callback reach protected state: mCallbacks, mDatabase and
 * the invalidation tracker setup. Each DAO is built lazily, at most once per database instance,
 * with double-checked locking on this.
 */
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
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import o.AuthenticationRequestStore;
import o.AuthenticationRequestStoreImpl;
import o.PushNotificationDao;
import o.PushNotificationDao_Impl;

public final class AuthPushNotificationDB_Impl extends AuthPushNotificationDB {
  /**
   * Volatile so that the unsynchronized first read in notificationDao sees a fully constructed
   * instance published by another thread.
   */
  private volatile PushNotificationDao lazyDao;

  private volatile AuthenticationRequestStore otherDao;

  /** The registered callbacks, for the schema callback (AuthPushNotificationDB_Impl$1). */
  static List<? extends RoomDatabase.Callback> getCallbacks(AuthPushNotificationDB_Impl impl) {
    return impl.mCallbacks;
  }

  /** Stores the opened database, as the schema callback's onOpen does first. */
  static void setDatabase(AuthPushNotificationDB_Impl impl, SupportSQLiteDatabase db) {
    impl.mDatabase = db;
  }

  /**
   * Lets the schema callback start invalidation tracking on the database it has just opened.
   */
  static void initInvalidationTracker(AuthPushNotificationDB_Impl impl, SupportSQLiteDatabase db) {
    impl.internalInitInvalidationTracker(db);
  }

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper compares the two hash strings against the schema identity stored in the
    // database to decide whether the on-disk schema matches.
    final RoomOpenHelper openCallback = new RoomOpenHelper(config, new AuthPushNotificationDB_Impl$1(this), "2ad0ba5e2d38baf9b076633285e4443b", "9116eec2c149a8cdf353f04a75bcc976");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(openCallback);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    return _helper;
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views, so only the three named
    // tables are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"PushNotificationMsg", "AuthenticationRequest", "AuthNotificationData"});
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, since the deletes below would otherwise block the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PushNotificationMsg`");
      _db.execSQL("DELETE FROM `AuthenticationRequest`");
      _db.execSQL("DELETE FROM `AuthNotificationData`");
      super.setTransactionSuccessful();
    } finally {
      // End the transaction, through the auto-closer when one is configured
      super.endTransaction();
      // The checkpoint runs after the transaction ends so the deletions are written out of the WAL
      // file. VACUUM is skipped while an outer transaction is still open, because SQLite rejects
      // VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO class to the type converter classes it needs, so Room can check them against
    // the converters supplied when the database was built.
    _typeConvertersMap.put(PushNotificationDao.class, PushNotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuthenticationRequestStore.class, AuthenticationRequestStoreImpl.getDependencies());
    return _typeConvertersMap;
  }

  @Override
  public final PushNotificationDao notificationDao() {
    if (lazyDao != null) {
      return lazyDao;
    } else {
      synchronized(this) {
        // This second check under the lock means two threads that both saw null still produce only
        // one instance.
        if(lazyDao == null) {
          lazyDao = new PushNotificationDao_Impl(this);
        }
        return lazyDao;
      }
    }
  }

  @Override
  public final AuthenticationRequestStore requestDao() {
    if (otherDao != null) {
      return otherDao;
    } else {
      // Uses the same monitor as notificationDao, so creating either DAO briefly blocks creation
      // of the other.
      synchronized(this) {
        if(otherDao == null) {
          otherDao = new AuthenticationRequestStoreImpl(this);
        }
        return otherDao;
      }
    }
  }
}
