package sg.zentanix.sgnotify.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import common.AutoCloserTask;
import common.DatabaseCore;
import common.SchemaOpenCallback;
import common.TableChangeTracker;

import sg.zentanix.sgnotify.db.dao.InboxDao;
import sg.zentanix.sgnotify.db.dao.InboxDao_Impl;

/**
 * Database over the single `WogData` table. It exposes one InboxDao, created on first use and then
 * reused.
 */
public final class InboxDB_Impl extends InboxDB {
  /**
   * This is volatile so the unlocked read in inboxDao() sees a fully built DAO published by
   * another thread.
   */
  private volatile InboxDao _inboxDao;

  // Counters that drive the opaque branch checks; some parities deliberately throw
  static int branchState = 1;
  /**
   * Both counters are static, so all instances and threads share them without locking. Every
   * update takes % 128 of a non-negative sum, which keeps them in 0..127.
   */
  static int branchToggle = 0;

  /**
   * These static helpers let InboxSchemaDelegate reach mCallbacks and mDatabase. Each helper
   * returns mCallbacks as is, which may be null.
   */
  static List<DatabaseCore.LifecycleCallback> callbacksForOpen(InboxDB_Impl instance) {
    int i = branchToggle + 125;
    branchState = i % 128;
    List<DatabaseCore.LifecycleCallback> list = instance.mCallbacks;
    if (i % 2 == 0) {
      Object obj = null;
      obj.hashCode();
    }
    return list;
  }

  static SupportSQLiteDatabase setDatabase(InboxDB_Impl instance,
      SupportSQLiteDatabase __db) {
    int i = branchState;
    // (i ^ k) + ((i & k) << 1) equals i + k. For example, with i = 1 and k = 37 it gives 36 + (1
    // << 1) = 38, and 38 % 128 = 38.
    int i1 = (i ^ 37) + ((i & 37) << 1);
    branchToggle = i1 % 128;
    int i2 = i1 % 2;
    // mDatabase is assigned before the parity check, so it is set on every path out of this
    // method.
    instance.mDatabase = __db;
    if (i2 == 0) {
      return __db;
    }
    int unused = 90 / 0;
    return __db;
  }

  static List<DatabaseCore.LifecycleCallback> getCallbacks(InboxDB_Impl instance) {
    int i = branchState;
    int i1 = (i ^ 11) + ((i & 11) << 1);
    branchToggle = i1 % 128;
    List<DatabaseCore.LifecycleCallback> list = instance.mCallbacks;
    if (i1 % 2 != 0) {
      Object obj = null;
      obj.hashCode();
    }
    return list;
  }

  static List<DatabaseCore.LifecycleCallback> callbacksForCreateSize(InboxDB_Impl instance) {
    int i = branchToggle;
    int i1 = (i ^ 45) + ((i & 45) << 1);
    branchState = i1 % 128;
    List<DatabaseCore.LifecycleCallback> list = instance.mCallbacks;
    int i2 = branchState;
    int i3 = (i2 ^ 63) + ((i2 & 63) << 1);
    branchToggle = i3 % 128;
    if (i3 % 2 != 0) {
      Object obj = null;
      obj.hashCode();
    }
    return list;
  }

  static List<DatabaseCore.LifecycleCallback> callbacksForCreate(InboxDB_Impl instance) {
    int i = branchToggle;
    int i1 = (i ^ 39) + ((i & 39) << 1);
    branchState = i1 % 128;
    List<DatabaseCore.LifecycleCallback> list = instance.mCallbacks;
    int i2 = branchState + 103;
    branchToggle = i2 % 128;
    if (i2 % 2 != 0) {
      int unused = 93 / 0;
    }
    return list;
  }

  static List<DatabaseCore.LifecycleCallback> callbacksForOpenSize(InboxDB_Impl instance) {
    int i = branchState;
    int i1 = (i ^ 17) + ((i & 17) << 1);
    branchToggle = i1 % 128;
    List<DatabaseCore.LifecycleCallback> list = instance.mCallbacks;
    if (i1 % 2 != 0) {
      int unused = 48 / 0;
    }
    return list;
  }

  static List<DatabaseCore.LifecycleCallback> callbacksForDropCheck(InboxDB_Impl instance) {
    int i = branchToggle;
    int i1 = (i ^ 59) + ((i & 59) << 1);
    branchState = i1 % 128;
    List<DatabaseCore.LifecycleCallback> list = instance.mCallbacks;
    int i2 = branchToggle + 23;
    branchState = i2 % 128;
    if (i2 % 2 == 0) {
      Object obj = null;
      obj.hashCode();
    }
    return list;
  }

  static void initTracker(InboxDB_Impl instance, SupportSQLiteDatabase __db) {
    int i = branchToggle;
    int i1 = (i ^ 57) + ((i & 57) << 1);
    branchState = i1 % 128;
    instance.initChangeTracking(__db);
    if (i1 % 2 == 0) {
      int unused = 27 / 0;
    }
  }

  static List<DatabaseCore.LifecycleCallback> callbacksForCreateCheck(InboxDB_Impl instance) {
    int i = branchState;
    int i1 = (i ^ 43) + ((i & 43) << 1);
    branchToggle = i1 % 128;
    List<DatabaseCore.LifecycleCallback> list = instance.mCallbacks;
    int i2 = branchToggle + 87;
    branchState = i2 % 128;
    if (i2 % 2 == 0) {
      Object obj = null;
      obj.hashCode();
    }
    return list;
  }

  static List<DatabaseCore.LifecycleCallback> callbacksForDropSize(InboxDB_Impl instance) {
    int i = branchToggle;
    int i1 = (i ^ 105) + ((i & 105) << 1);
    branchState = i1 % 128;
    List<DatabaseCore.LifecycleCallback> list = instance.mCallbacks;
    int i2 = branchToggle;
    int i3 = (i2 ^ 1) + ((i2 & 1) << 1);
    branchState = i3 % 128;
    if (i3 % 2 == 0) {
      Object obj = null;
      obj.hashCode();
    }
    return list;
  }

  static List<DatabaseCore.LifecycleCallback> callbacksForOpenCheck(InboxDB_Impl instance) {
    int i = branchState + 3;
    branchToggle = i % 128;
    List<DatabaseCore.LifecycleCallback> list = instance.mCallbacks;
    if (i % 2 != 0) {
      Object obj = null;
      obj.hashCode();
    }
    return list;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(EventStoreModule_DbNameFactory.Default config) {
    // The first hash must be the same string that createAllTables writes into room_master_table.
    final SchemaOpenCallback _openCallback = new SchemaOpenCallback(config, new InboxSchemaDelegate(this),
        "e94c5db19671ddbb26813b2316396287",
        "53fd9f7c52a57dfea2761e304043b7ac");
    int i = branchState;
    int i1 = (i ^ 121) + ((i & 121) << 1);
    branchToggle = i1 % 128;
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder =
        SupportSQLiteOpenHelper.Configuration.builder(config.INotificationSideChannel$Default);
    int i2 = branchState;
    int i3 = (i2 ^ 103) + ((i2 & 103) << 1);
    branchToggle = i3 % 128;
    _sqliteConfigBuilder.cancel = config.read;
    int i4 = branchToggle + 19;
    branchState = i4 % 128;
    // The open callback goes on the builder before build(), so the built configuration carries it.
    _sqliteConfigBuilder.cancelAll = _openCallback;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    if (i4 % 2 == 0) {
      int unused = 37 / 0;
    }
    int i5 = branchToggle;
    int i6 = (i5 ^ 101) + ((i5 & 101) << 1);
    branchState = i6 % 128;
    if (i6 % 2 != 0) {
      return config.IconCompatParcelizer.create(_sqliteConfig);
    }
    SupportSQLiteOpenHelper helper = config.IconCompatParcelizer.create(_sqliteConfig);
    int unused = 28 / 0;
    return helper;
  }

  @Override
  public final TableChangeTracker createInvalidationTracker() {
    HashMap<String, String> nameMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> tableSets = new HashMap<String, Set<String>>(0);
    // Only `WogData` is observed, and both maps start empty.
    TableChangeTracker tracker = new TableChangeTracker(this, nameMap, tableSets, new String[] {"WogData"});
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
    // This runs before the writable database is fetched, so a disallowed thread is rejected before
    // any work is done.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = mOpenHelper.getWritableDatabase();
    if (i1 % 2 != 0) {
      Object obj = null;
      obj.hashCode();
    }
    int i2 = branchState;
    int i3 = (i2 ^ 109) + ((i2 & 109) << 1);
    branchToggle = i3 % 128;
    try {
      super.beginTransaction();
      // The delete runs inside the transaction started just above, so a failure leaves no rows
      // half-deleted.
      _db.execSQL("DELETE FROM `WogData`");
      int i4 = branchToggle + 93;
      branchState = i4 % 128;
      // Without this mark, finishing the transaction rolls the delete back instead of committing
      // it.
      mOpenHelper.getWritableDatabase().setTransactionSuccessful();
    } catch (Throwable t) {
      // On failure the transaction is still finished, and the checkpoint and VACUUM still run,
      // before the original throwable is rethrown unchanged.
      if (mAutoCloser == null) {
        finishTransaction();
        int i5 = branchToggle + 39;
        branchState = i5 % 128;
      } else {
        mAutoCloser.execute(new AutoCloserTask(this));
        int i5 = branchState + 113;
        branchToggle = i5 % 128;
        int i6 = branchToggle + 107;
        branchState = i6 % 128;
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while one is still open.
      if (!_db.inTransaction()) {
        int i5 = branchToggle + 5;
        branchState = i5 % 128;
        _db.execSQL("VACUUM");
        if (i5 % 2 == 0) {
          int unused = 24 / 0;
        }
        int i6 = branchState + 25;
        branchToggle = i6 % 128;
      }
      throw t;
    }
    int i5 = branchState;
    int i6 = (i5 ^ 43) + ((i5 & 43) << 1);
    branchToggle = i6 % 128;
    if (i6 % 2 != 0) {
      Object obj = null;
      obj.hashCode();
    }
    // The success path repeats the cleanup from the catch block: finish the transaction,
    // checkpoint the WAL, then VACUUM if no transaction remains.
    if (mAutoCloser == null) {
      finishTransaction();
      int i7 = branchState + 75;
      branchToggle = i7 % 128;
    } else {
      mAutoCloser.execute(new AutoCloserTask(this));
      int i7 = branchToggle;
      int i8 = (i7 ^ 73) + ((i7 & 73) << 1);
      branchState = i8 % 128;
      int i9 = branchState + 31;
      branchToggle = i9 % 128;
    }
    _db.query("PRAGMA wal_checkpoint(FULL)").close();
    int i10 = branchToggle + 35;
    branchState = i10 % 128;
    if (!_db.inTransaction()) {
      int i11 = branchState + 53;
      branchToggle = i11 % 128;
      _db.execSQL("VACUUM");
      int i12 = branchToggle + 75;
      branchState = i12 % 128;
    }
    int i13 = branchToggle + 25;
    branchState = i13 % 128;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // This maps InboxDao to the converters its implementation requires. There is one entry because
    // the database has one DAO.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    final List<Class<?>> converters = InboxDao_Impl.getRequiredConverters();
    int i = branchState;
    int i1 = (i ^ 69) + ((i & 69) << 1);
    branchToggle = i1 % 128;
    _typeConvertersMap.put(InboxDao.class, converters);
    if (i1 % 2 != 0) {
      int unused = 28 / 0;
    }
    int i2 = branchToggle + 105;
    branchState = i2 % 128;
    return _typeConvertersMap;
  }

  @Override
  public final InboxDao inboxDao() {
    // Double-checked locking means the lock is only taken while the DAO is still null. The second
    // check stops two threads from each creating one.
    if (_inboxDao != null) {
      return _inboxDao;
    } else {
      synchronized (this) {
        if (_inboxDao == null) {
          _inboxDao = new InboxDao_Impl(this);
        }
        return _inboxDao;
      }
    }
  }
}
