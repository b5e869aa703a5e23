/*
 * Builds and runs the Room database behind four inbox tables: messages (`WogData`), topics,
 * per-category counts and per-category paging keys. `createOpenHelper` wraps an
 * `InboxSchemaDelegate` in a `RoomOpenHelper`, and the platform helper factory opens the file
 * through it. The static package-level helpers let that delegate, a separate class, read the
 * inherited `mCallbacks` list, set `mDatabase` and start the invalidation tracker. The tracker
 * watches the same four table names that `clearAllTables` empties. Each DAO is built lazily with
 * double-checked locking on a volatile field and shared by all later callers.
 */
package sg.zentanix.sgnotify.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;

import sg.zentanix.sgnotify.db.dao.InboxCategoryDao;
import sg.zentanix.sgnotify.db.dao.InboxCategoryDao_Impl;
import sg.zentanix.sgnotify.db.dao.InboxDao;
import sg.zentanix.sgnotify.db.dao.InboxDao_Impl;
import sg.zentanix.sgnotify.db.dao.InboxTopicDao;
import sg.zentanix.sgnotify.db.dao.InboxTopicDao_Impl;
import sg.zentanix.sgnotify.db.dao.InboxTopicRemoteKeyDao;
import sg.zentanix.sgnotify.db.dao.InboxTopicRemoteKeyDao_Impl;

/**
 * Database over the `WogData` messages, the `InboxTopic` topics, the `InboxCategory` counts and the
 * `InboxTopicRemoteKey` paging keys. Each DAO is created on first use and then reused.
 */
public final class InboxDB_Impl extends InboxDB {
  /**
   * Null until the first `inboxDao()` call. It is volatile so the unlocked read in that method
   * sees either null or a fully constructed DAO, never a half-published one; the three DAO fields
   * below follow the same rule.
   */
  private volatile InboxDao _inboxDao;

  private volatile InboxTopicDao _inboxTopicDao;

  private volatile InboxCategoryDao _inboxCategoryDao;

  private volatile InboxTopicRemoteKeyDao _inboxTopicRemoteKeyDao;

  // Counters that drive the opaque branch checks; some parities deliberately throw
  static int branchState = 1;
  static int branchToggle = 0;

  /**
   * `onOpen` calls this once per loop index to fetch the callback it then opens; it re-reads
   * `mCallbacks` on every call rather than caching it.
   */
  static List<? extends RoomDatabase.Callback> callbacksForOpen(InboxDB_Impl instance) {
    int i = branchToggle + 125;
    branchState = i % 128;
    List<? extends RoomDatabase.Callback> list = instance.mCallbacks;
    if (i % 2 == 0) {
      Object obj = null;
      obj.hashCode();
    }
    return list;
  }

  /**
   * `onOpen` calls this first, so `mDatabase` holds the open connection before the tracker is
   * initialised and before any open callback runs.
   */
  static SupportSQLiteDatabase setDatabase(InboxDB_Impl instance,
      SupportSQLiteDatabase __db) {
    int i = branchState;
    int i1 = (i ^ 37) + ((i & 37) << 1);
    branchToggle = i1 % 128;
    int i2 = i1 % 2;
    instance.mDatabase = __db;
    if (i2 == 0) {
      return __db;
    }
    int unused = 90 / 0;
    return __db;
  }

  /**
   * `dropAllTables` calls this on each iteration to fetch the callback it notifies of a
   * destructive migration.
   */
  static List<? extends RoomDatabase.Callback> getCallbacks(InboxDB_Impl instance) {
    int i = branchState;
    int i1 = (i ^ 11) + ((i & 11) << 1);
    branchToggle = i1 % 128;
    List<? extends RoomDatabase.Callback> list = instance.mCallbacks;
    if (i1 % 2 != 0) {
      Object obj = null;
      obj.hashCode();
    }
    return list;
  }

  /**
   * `onCreate` reads the list size through this, after `callbacksForCreateCheck` has confirmed the
   * list is not null.
   */
  static List<? extends RoomDatabase.Callback> callbacksForCreateSize(InboxDB_Impl instance) {
    int i = branchToggle;
    int i1 = (i ^ 45) + ((i & 45) << 1);
    branchState = i1 % 128;
    List<? extends RoomDatabase.Callback> list = instance.mCallbacks;
    int i2 = branchState;
    int i3 = (i2 ^ 63) + ((i2 & 63) << 1);
    branchToggle = i3 % 128;
    if (i3 % 2 != 0) {
      Object obj = null;
      obj.hashCode();
    }
    return list;
  }

  /**
   * `onCreate` calls this per index to fetch the callback to run.
   */
  static List<? extends RoomDatabase.Callback> callbacksForCreate(InboxDB_Impl instance) {
    int i = branchToggle;
    int i1 = (i ^ 39) + ((i & 39) << 1);
    branchState = i1 % 128;
    List<? extends RoomDatabase.Callback> list = instance.mCallbacks;
    int i2 = branchState + 103;
    branchToggle = i2 % 128;
    if (i2 % 2 != 0) {
      int unused = 93 / 0;
    }
    return list;
  }

  /**
   * `onOpen` reads the loop bound through this, once, after the null check.
   */
  static List<? extends RoomDatabase.Callback> callbacksForOpenSize(InboxDB_Impl instance) {
    int i = branchState;
    int i1 = (i ^ 17) + ((i & 17) << 1);
    branchToggle = i1 % 128;
    List<? extends RoomDatabase.Callback> list = instance.mCallbacks;
    if (i1 % 2 != 0) {
      int unused = 48 / 0;
    }
    return list;
  }

  /**
   * `dropAllTables` uses this only to test the list for null, because `mCallbacks` can be null
   * when no callbacks were registered.
   */
  static List<? extends RoomDatabase.Callback> callbacksForDropCheck(InboxDB_Impl instance) {
    int i = branchToggle;
    int i1 = (i ^ 59) + ((i & 59) << 1);
    branchState = i1 % 128;
    List<? extends RoomDatabase.Callback> list = instance.mCallbacks;
    int i2 = branchToggle + 23;
    branchState = i2 % 128;
    if (i2 % 2 == 0) {
      Object obj = null;
      obj.hashCode();
    }
    return list;
  }

  /**
   * Hands the freshly opened database to the invalidation tracker so change tracking can start on
   * it. It must follow `setDatabase`, which is the order `onOpen` keeps.
   */
  static void initTracker(InboxDB_Impl instance, SupportSQLiteDatabase __db) {
    int i = branchToggle;
    int i1 = (i ^ 57) + ((i & 57) << 1);
    branchState = i1 % 128;
    instance.internalInitInvalidationTracker(__db);
    if (i1 % 2 == 0) {
      int unused = 27 / 0;
    }
  }

  /**
   * `onCreate` uses this only for its null test before reading a size.
   */
  static List<? extends RoomDatabase.Callback> callbacksForCreateCheck(InboxDB_Impl instance) {
    int i = branchState;
    int i1 = (i ^ 43) + ((i & 43) << 1);
    branchToggle = i1 % 128;
    List<? extends RoomDatabase.Callback> list = instance.mCallbacks;
    int i2 = branchToggle + 87;
    branchState = i2 % 128;
    if (i2 % 2 == 0) {
      Object obj = null;
      obj.hashCode();
    }
    return list;
  }

  /**
   * `dropAllTables` reads the loop bound through this after the null check.
   */
  static List<? extends RoomDatabase.Callback> callbacksForDropSize(InboxDB_Impl instance) {
    int i = branchToggle;
    int i1 = (i ^ 105) + ((i & 105) << 1);
    branchState = i1 % 128;
    List<? extends RoomDatabase.Callback> list = instance.mCallbacks;
    int i2 = branchToggle;
    int i3 = (i2 ^ 1) + ((i2 & 1) << 1);
    branchState = i3 % 128;
    if (i3 % 2 == 0) {
      Object obj = null;
      obj.hashCode();
    }
    return list;
  }

  /**
   * `onOpen` uses this for its null test; with a null list no open callback runs.
   */
  static List<? extends RoomDatabase.Callback> callbacksForOpenCheck(InboxDB_Impl instance) {
    int i = branchState + 3;
    branchToggle = i % 128;
    List<? extends RoomDatabase.Callback> list = instance.mCallbacks;
    if (i % 2 != 0) {
      Object obj = null;
      obj.hashCode();
    }
    return list;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first string must equal the identity hash that `createAllTables` writes into
    // `room_master_table`. On open, Room compares the stored hash with it and refuses a database
    // whose schema does not match. The second string is the legacy hash Room also accepts.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new InboxSchemaDelegate(this),
        "e94c5db19671ddbb26813b2316396287",
        "53fd9f7c52a57dfea2761e304043b7ac");
    int i = branchState;
    int i1 = (i ^ 121) + ((i & 121) << 1);
    branchToggle = i1 % 128;
    // The builder takes the context, the file name and the `RoomOpenHelper` as the open callback,
    // so create, upgrade and open events reach the schema delegate. A null name from the
    // configuration gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder =
        SupportSQLiteOpenHelper.Configuration.builder(config.context);
    int i2 = branchState;
    int i3 = (i2 ^ 103) + ((i2 & 103) << 1);
    branchToggle = i3 % 128;
    _sqliteConfigBuilder.name(config.name);
    int i4 = branchToggle + 19;
    branchState = i4 % 128;
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    if (i4 % 2 == 0) {
      int unused = 37 / 0;
    }
    int i5 = branchToggle;
    int i6 = (i5 ^ 101) + ((i5 & 101) << 1);
    branchState = i6 % 128;
    if (i6 % 2 != 0) {
      // The factory supplied in the configuration turns the built settings into the actual helper,
      // so the SQLite backend is chosen by whoever built the configuration.
      return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }
    SupportSQLiteOpenHelper helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    int unused = 28 / 0;
    return helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Room's tracker takes a map of tables to shadow tables and a map of views to their tables.
    // Both are empty because the schema declares no FTS tables and no views.
    HashMap<String, String> nameMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> tableSets = new HashMap<String, Set<String>>(0);
    // The four tables are observed, and both maps start empty.
    InvalidationTracker tracker = new InvalidationTracker(this, nameMap, tableSets, "WogData", "InboxTopic", "InboxCategory", "InboxTopicRemoteKey");
    int i = branchState;
    int i1 = (i ^ 91) + ((i & 91) << 1);
    branchToggle = i1 % 128;
    return tracker;
  }

  @Override
  public final void clearAllTables() {
    int i = branchState;
    int i1 = (i ^ 3) + ((i & 3) << 1);
    branchToggle = i1 % 128;
    // Room deletes the rows of every table in one transaction, then checkpoints the WAL and runs
    // VACUUM once no transaction is open.
    super.performClear(false, "WogData", "InboxTopic", "InboxCategory", "InboxTopicRemoteKey");
    int i13 = branchToggle + 25;
    branchState = i13 % 128;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A new list is built on every call, holding one migration from version 4 to 5. The specs map
    // is not consulted because that migration is created without a spec.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new InboxDB_AutoMigration_4_5_Impl());
    return _autoMigrations;
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is mapped to the converter classes its generated implementation requires,
    // so Room can check at build time that every one was supplied. Adding a DAO means adding its
    // entry here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    final List<Class<?>> converters = InboxDao_Impl.getRequiredConverters();
    int i = branchState;
    int i1 = (i ^ 69) + ((i & 69) << 1);
    branchToggle = i1 % 128;
    _typeConvertersMap.put(InboxDao.class, converters);
    _typeConvertersMap.put(InboxTopicDao.class, InboxTopicDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InboxCategoryDao.class, InboxCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InboxTopicRemoteKeyDao.class, InboxTopicRemoteKeyDao_Impl.getRequiredConverters());
    if (i1 % 2 != 0) {
      int unused = 28 / 0;
    }
    int i2 = branchToggle + 105;
    branchState = i2 % 128;
    return _typeConvertersMap;
  }

  @Override
  public final InboxDao inboxDao() {
    // Fast path: once the DAO exists it is returned without locking.
    if (_inboxDao != null) {
      return _inboxDao;
    } else {
      // The lock is on the database instance. The second null check inside it means two threads
      // that both saw null still create only one DAO. The other three DAO getters follow the same
      // pattern.
      synchronized (this) {
        if (_inboxDao == null) {
          _inboxDao = new InboxDao_Impl(this);
        }
        return _inboxDao;
      }
    }
  }

  @Override
  public final InboxTopicDao inboxTopicDao() {
    if (_inboxTopicDao != null) {
      return _inboxTopicDao;
    } else {
      synchronized (this) {
        if (_inboxTopicDao == null) {
          _inboxTopicDao = new InboxTopicDao_Impl(this);
        }
        return _inboxTopicDao;
      }
    }
  }

  @Override
  public final InboxCategoryDao inboxCategoryDao() {
    if (_inboxCategoryDao != null) {
      return _inboxCategoryDao;
    } else {
      synchronized (this) {
        if (_inboxCategoryDao == null) {
          _inboxCategoryDao = new InboxCategoryDao_Impl(this);
        }
        return _inboxCategoryDao;
      }
    }
  }

  @Override
  public final InboxTopicRemoteKeyDao inboxTopicRemoteKeyDao() {
    if (_inboxTopicRemoteKeyDao != null) {
      return _inboxTopicRemoteKeyDao;
    } else {
      synchronized (this) {
        if (_inboxTopicRemoteKeyDao == null) {
          _inboxTopicRemoteKeyDao = new InboxTopicRemoteKeyDao_Impl(this);
        }
        return _inboxTopicRemoteKeyDao;
      }
    }
  }
}
