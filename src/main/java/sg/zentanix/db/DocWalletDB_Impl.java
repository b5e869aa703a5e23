/*
 * Builds the open helper, invalidation tracker, table-clearing routine and lazily created
 * data-access object for a two-table SQLite document database. createOpenHelper wraps an anonymous
 * callback that creates, drops, validates and announces the DocumentList and DocumentDetails
 * tables, and passes it into the platform open-helper factory. onOpen stores the opened database
 * in the shared mDatabase field and starts the invalidation tracker, which
 * createInvalidationTracker sets up to watch both tables. clearAllTables empties both tables in
 * one transaction, and getApp hands out a single DAO instance built under a lock.
 */
package sg.zentanix.db;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o.RsaSsaPkcs1KeyFormat;
import o.getBubbleMetadata;
import o.getInvisibleActions;
import o.getModulusSizeInBits;
import o.getNotificationArrayFromBundle;
import o.getSubText;
import o.getTimeoutAfter;
import o.stop;

@SuppressWarnings("unchecked")
public final class DocWalletDB_Impl extends DocWalletDB {
  /**
   * Read outside the lock in getApp; volatile makes a non-null value seen by one thread refer to a
   * fully constructed object.
   */
  private volatile RsaSsaPkcs1KeyFormat _dao;
  // Mixing counters of this class; only their parity selects a branch.
  static int slotSeed = 1;
  static int slotIndex = 0;
  // Mixing counters of the open-helper callback.
  private static int callbackSeed = 1;
  private static int callbackIndex;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(getBubbleMetadata configuration) {
    // The callback is built from the incoming configuration; the first hash string passed after it
    // equals the identity_hash that createAllTables writes, so the two should be kept equal when
    // either changes.
    final getSubText _openCallback = new getSubText(configuration, new getSubText.restart(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase database) {
        callbackIndex = (callbackSeed + 17) % 128;
        database.execSQL("CREATE TABLE IF NOT EXISTS `DocumentList` (`documentID` TEXT NOT NULL, `documentType` TEXT NOT NULL, `documentSubType` TEXT NOT NULL, `relationship` TEXT NOT NULL, `status` TEXT NOT NULL, `documentName` TEXT NOT NULL, `issueDate` INTEGER NOT NULL, `issuerLogo` TEXT NOT NULL, `issuerName` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, PRIMARY KEY(`documentID`))");
        callbackSeed = (callbackIndex + 13) % 128;
        // DocumentDetails repeats the ten DocumentList columns and adds four more; isLatest and qr
        // are the only columns without NOT NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `DocumentDetails` (`documentID` TEXT NOT NULL, `documentType` TEXT NOT NULL, `documentSubType` TEXT NOT NULL, `relationship` TEXT NOT NULL, `status` TEXT NOT NULL, `documentName` TEXT NOT NULL, `issueDate` INTEGER NOT NULL, `issuerLogo` TEXT NOT NULL, `issuerName` TEXT NOT NULL, `createdDate` INTEGER NOT NULL, `isLatest` INTEGER, `metadata` TEXT NOT NULL, `qr` TEXT, `lastRefreshTime` INTEGER NOT NULL, PRIMARY KEY(`documentID`))");
        // room_master_table holds one row, id 42, with the schema identity hash; INSERT OR REPLACE
        // keeps it at one row when this runs again.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        if (callbackSeed % 2 == 0) {
          ((Object) null).hashCode();
        }
        callbackSeed = (callbackIndex + 99) % 128;
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '107e11e573f756d9fb7b92597ef5d8ad')");
        if (callbackSeed % 2 == 0) {
          int unused = 38 / 0;
        }
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase database) {
        callbackIndex = (callbackSeed + 31) % 128;
        database.execSQL("DROP TABLE IF EXISTS `DocumentList`");
        database.execSQL("DROP TABLE IF EXISTS `DocumentDetails`");
        if (callbackIndex % 2 != 0) {
          int length = ((Object[]) null).length;
        }
        // mCallbacks may be null, so the list is read only after the check, and its size is read
        // once before the loop.
        if (DocWalletDB_Impl.this.mCallbacks != null) {
          callbackIndex = (callbackSeed + 53) % 128;
          int size = DocWalletDB_Impl.this.mCallbacks.size();
          callbackSeed = (callbackIndex + 39) % 128;
          for (int i = 0; i < size; i++) {
            callbackIndex = (callbackSeed + 113) % 128;
            // Each registered callback is fetched, but no method is called on it here.
            DocWalletDB_Impl.this.mCallbacks.get(i);
            callbackSeed = (callbackIndex + 109) % 128;
          }
        }
        callbackSeed = (callbackIndex + 73) % 128;
        if (callbackSeed % 2 == 0) {
          int length = ((Object[]) null).length;
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase database) {
        callbackSeed = (callbackIndex + 125) % 128;
        if (callbackSeed % 2 == 0) {
          int unused = 57 / 0;
        }
        if (DocWalletDB_Impl.this.mCallbacks != null) {
          int size = DocWalletDB_Impl.this.mCallbacks.size();
          callbackSeed = (callbackIndex + 75) % 128;
          int i = 0;
          while (i < size) {
            callbackIndex = (callbackSeed + 39) % 128;
            getNotificationArrayFromBundle.getApp app = DocWalletDB_Impl.this.mCallbacks.get(i);
            callbackIndex = (callbackSeed + 65) % 128;
            app.restart(database);
            if (callbackIndex % 2 == 0) {
              i++;
            } else {
              i += 107;
            }
          }
        }
        callbackIndex = (callbackSeed + 9) % 128;
        if (callbackIndex % 2 != 0) {
          int length = ((Object[]) null).length;
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase database) {
        callbackSeed = (callbackIndex + 59) % 128;
        // mDatabase is assigned before the tracker is initialised and before any callback runs, so
        // both see the database that was just opened.
        DocWalletDB_Impl.this.mDatabase = database;
        callbackSeed = (callbackIndex + 17) % 128;
        DocWalletDB_Impl.this.internalInitInvalidationTracker(database);
        if (DocWalletDB_Impl.this.mCallbacks != null) {
          callbackIndex = (callbackSeed + 45) % 128;
          int size = DocWalletDB_Impl.this.mCallbacks.size();
          callbackIndex = (callbackSeed + 75) % 128;
          int i2 = 0;
          while (i2 < size) {
            callbackIndex = (callbackSeed + 79) % 128;
            getNotificationArrayFromBundle.getApp app = DocWalletDB_Impl.this.mCallbacks.get(i2);
            if (callbackIndex % 2 != 0) {
              ((Object) null).hashCode();
            }
            callbackIndex = (callbackSeed + 85) % 128;
            // Each registered callback receives dismissCampaign with the open database, in list
            // order.
            app.dismissCampaign(database);
            if (callbackIndex % 2 != 0) {
              i2 += 80;
            } else {
              i2++;
            }
            callbackIndex = (callbackSeed + 71) % 128;
          }
        }
        callbackIndex = (callbackSeed + 51) % 128;
        if (callbackIndex % 2 != 0) {
          ((Object) null).hashCode();
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase database) {
        callbackIndex = (callbackSeed + 29) % 128;
        stop.restart(database);
        callbackIndex = (callbackSeed + 95) % 128;
      }

      @Override
      public final getSubText.dismissCampaign onValidateSchema(SupportSQLiteDatabase database) {
        final HashMap<String, getTimeoutAfter.clearPrivateUserAttributes> hashMap = new HashMap<String, getTimeoutAfter.clearPrivateUserAttributes>(10);
        // The arguments follow the DDL: the boolean is true exactly for NOT NULL columns, and the
        // integer is 1 for documentID, the sole PRIMARY KEY column, and 0 elsewhere.
        hashMap.put("documentID", new getTimeoutAfter.clearPrivateUserAttributes("documentID", "TEXT", true, 1, null, 1));
        hashMap.put("documentType", new getTimeoutAfter.clearPrivateUserAttributes("documentType", "TEXT", true, 0, null, 1));
        hashMap.put("documentSubType", new getTimeoutAfter.clearPrivateUserAttributes("documentSubType", "TEXT", true, 0, null, 1));
        hashMap.put("relationship", new getTimeoutAfter.clearPrivateUserAttributes("relationship", "TEXT", true, 0, null, 1));
        hashMap.put("status", new getTimeoutAfter.clearPrivateUserAttributes("status", "TEXT", true, 0, null, 1));
        hashMap.put("documentName", new getTimeoutAfter.clearPrivateUserAttributes("documentName", "TEXT", true, 0, null, 1));
        hashMap.put("issueDate", new getTimeoutAfter.clearPrivateUserAttributes("issueDate", "INTEGER", true, 0, null, 1));
        hashMap.put("issuerLogo", new getTimeoutAfter.clearPrivateUserAttributes("issuerLogo", "TEXT", true, 0, null, 1));
        hashMap.put("issuerName", new getTimeoutAfter.clearPrivateUserAttributes("issuerName", "TEXT", true, 0, null, 1));
        hashMap.put("createdDate", new getTimeoutAfter.clearPrivateUserAttributes("createdDate", "INTEGER", true, 0, null, 1));
        // Both tables declare no foreign keys or indices, so these expected sets stay empty; an
        // index added to the DDL must also be added here or validation fails.
        final Set<getTimeoutAfter.getApp> hashSet = new HashSet<getTimeoutAfter.getApp>(0);
        final Set<getTimeoutAfter.restart> hashSet2 = new HashSet<getTimeoutAfter.restart>(0);
        final getTimeoutAfter _infoDocumentList = new getTimeoutAfter("DocumentList", hashMap, hashSet, hashSet2);
        // The actual columns, foreign keys and indices are read from the live database into a
        // description of the same shape, so equals compares the whole table.
        final Map<String, getTimeoutAfter.clearPrivateUserAttributes> _existingColumns = getTimeoutAfter.getApp(database, "DocumentList");
        final Set<getTimeoutAfter.getApp> _existingForeignKeys = getTimeoutAfter.ABBI(database, "DocumentList");
        final Set<getTimeoutAfter.restart> _existingIndices = getTimeoutAfter.restart(database, "DocumentList");
        final getTimeoutAfter _existingDocumentList = new getTimeoutAfter("DocumentList", _existingColumns, _existingForeignKeys, _existingIndices);
        callbackIndex = (callbackSeed + 111) % 128;
        // On mismatch the result carries false and a message showing the expected and found
        // descriptions, which tells exactly which column or index differs.
        if (!_infoDocumentList.equals(_existingDocumentList)) {
          StringBuilder append = new StringBuilder();
          append.append("DocumentList(sg.zentanix.model.DocListItem).\n Expected:\n");
          callbackSeed = (callbackIndex + 17) % 128;
          append.append(_infoDocumentList);
          append.append("\n Found:\n");
          if (callbackSeed % 2 == 0) {
            int unused = 58 / 0;
          }
          final String string = append.append(_existingDocumentList).toString();
          getSubText.dismissCampaign answer = new getSubText.dismissCampaign(false, string);
          callbackIndex = (callbackSeed + 5) % 128;
          return answer;
        }
        // Capacity 14 matches the column count of DocumentDetails.
        final HashMap<String, getTimeoutAfter.clearPrivateUserAttributes> hashMap2 = new HashMap<String, getTimeoutAfter.clearPrivateUserAttributes>(14);
        hashMap2.put("documentID", new getTimeoutAfter.clearPrivateUserAttributes("documentID", "TEXT", true, 1, null, 1));
        hashMap2.put("documentType", new getTimeoutAfter.clearPrivateUserAttributes("documentType", "TEXT", true, 0, null, 1));
        hashMap2.put("documentSubType", new getTimeoutAfter.clearPrivateUserAttributes("documentSubType", "TEXT", true, 0, null, 1));
        hashMap2.put("relationship", new getTimeoutAfter.clearPrivateUserAttributes("relationship", "TEXT", true, 0, null, 1));
        hashMap2.put("status", new getTimeoutAfter.clearPrivateUserAttributes("status", "TEXT", true, 0, null, 1));
        hashMap2.put("documentName", new getTimeoutAfter.clearPrivateUserAttributes("documentName", "TEXT", true, 0, null, 1));
        hashMap2.put("issueDate", new getTimeoutAfter.clearPrivateUserAttributes("issueDate", "INTEGER", true, 0, null, 1));
        hashMap2.put("issuerLogo", new getTimeoutAfter.clearPrivateUserAttributes("issuerLogo", "TEXT", true, 0, null, 1));
        hashMap2.put("issuerName", new getTimeoutAfter.clearPrivateUserAttributes("issuerName", "TEXT", true, 0, null, 1));
        hashMap2.put("createdDate", new getTimeoutAfter.clearPrivateUserAttributes("createdDate", "INTEGER", true, 0, null, 1));
        // false here and for qr mirrors the two columns that the CREATE statement leaves nullable.
        hashMap2.put("isLatest", new getTimeoutAfter.clearPrivateUserAttributes("isLatest", "INTEGER", false, 0, null, 1));
        hashMap2.put("metadata", new getTimeoutAfter.clearPrivateUserAttributes("metadata", "TEXT", true, 0, null, 1));
        hashMap2.put("qr", new getTimeoutAfter.clearPrivateUserAttributes("qr", "TEXT", false, 0, null, 1));
        hashMap2.put("lastRefreshTime", new getTimeoutAfter.clearPrivateUserAttributes("lastRefreshTime", "INTEGER", true, 0, null, 1));
        final Set<getTimeoutAfter.getApp> hashSet3 = new HashSet<getTimeoutAfter.getApp>(0);
        final Set<getTimeoutAfter.restart> hashSet4 = new HashSet<getTimeoutAfter.restart>(0);
        final getTimeoutAfter _infoDocumentDetails = new getTimeoutAfter("DocumentDetails", hashMap2, hashSet3, hashSet4);
        final Map<String, getTimeoutAfter.clearPrivateUserAttributes> _existingColumns2 = getTimeoutAfter.getApp(database, "DocumentDetails");
        final Set<getTimeoutAfter.getApp> _existingForeignKeys2 = getTimeoutAfter.ABBI(database, "DocumentDetails");
        final Set<getTimeoutAfter.restart> _existingIndices2 = getTimeoutAfter.restart(database, "DocumentDetails");
        final getTimeoutAfter _existingDocumentDetails = new getTimeoutAfter("DocumentDetails", _existingColumns2, _existingForeignKeys2, _existingIndices2);
        callbackSeed = (callbackIndex + 121) % 128;
        if (!_infoDocumentDetails.equals(_existingDocumentDetails)) {
          final StringBuilder append2 = new StringBuilder();
          callbackIndex = (callbackSeed + 79) % 128;
          append2.append("DocumentDetails(sg.zentanix.model.DocDetailsItem).\n Expected:\n");
          append2.append(_infoDocumentDetails);
          if (callbackIndex % 2 != 0) {
            int unused = 36 / 0;
          }
          callbackIndex = (callbackSeed + 121) % 128;
          final String string2 = append2.append("\n Found:\n").append(_existingDocumentDetails).toString();
          final getSubText.dismissCampaign campaign = new getSubText.dismissCampaign(false, string2);
          callbackIndex = (callbackSeed + 19) % 128;
          return campaign;
        }
        // Reached only when both tables match; true with a null message means no error text.
        final getSubText.dismissCampaign answer2 = new getSubText.dismissCampaign(true, null);
        callbackSeed = (callbackIndex + 107) % 128;
        return answer2;
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase database) {
        callbackIndex = (callbackSeed + 73) % 128;
      }
    }, "107e11e573f756d9fb7b92597ef5d8ad", "69dcab21366e508f5489c8d4e63e8884");
    slotIndex = (slotSeed + 53) % 128;
    // The platform configuration is built from the incoming configuration's getApp value, its
    // database name setPrivateUserAttributes, and the callback above.
    final SupportSQLiteOpenHelper.Configuration.ABBI _sqliteConfig = SupportSQLiteOpenHelper.Configuration.ABBI(configuration.getApp);
    final String _name = configuration.setPrivateUserAttributes;
    slotSeed = (slotIndex + 99) % 128;
    _sqliteConfig.ABBI = _name;
    _sqliteConfig.dismissCampaign = _openCallback;
    slotSeed = (slotIndex + 111) % 128;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig2 = _sqliteConfig.dismissCampaign();
    // The factory held in the incoming configuration creates the helper from the finished
    // configuration.
    final SupportSQLiteOpenHelper _helper = configuration.setPrivateUserAttribute.create(_sqliteConfig2);
    slotSeed = (slotIndex + 51) % 128;
    if (slotSeed % 2 == 0) {
      ((Object) null).hashCode();
    }
    return _helper;
  }

  @Override
  public final getInvisibleActions createInvalidationTracker() {
    final HashMap<String, String> hashMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> hashMap2 = new HashMap<String, Set<String>>(0);
    slotSeed = (slotIndex + 45) % 128;
    final String[] strings = {"DocumentList", "DocumentDetails"};
    final getInvisibleActions _tracker = new getInvisibleActions(this, hashMap, hashMap2, strings);
    slotIndex = (slotSeed + 89) % 128;
    if (slotIndex % 2 != 0) {
      ((Object) null).hashCode();
    }
    return _tracker;
  }

  @Override
  public final void clearAllTables() {
    slotSeed = (slotIndex + 69) % 128;
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    slotIndex = (slotSeed + 3) % 128;
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DocumentList`");
      if (slotIndex % 2 != 0) {
        ((Object) null).hashCode();
      }
      slotSeed = (slotIndex + 83) % 128;
      _db.execSQL("DELETE FROM `DocumentDetails`");
      super.setTransactionSuccessful();
      if (slotSeed % 2 == 0) {
        int unused = 22 / 0;
      }
    } catch (Throwable th) {
      // When a DELETE throws, the transaction is ended without being marked successful, which
      // rolls it back, then the same cleanup runs before the error is rethrown.
      super.endTransaction();
      // The checkpoint query is run only for its effect and its cursor closed at once; a FULL
      // checkpoint copies the write-ahead log back into the main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        // VACUUM is skipped while an outer transaction is still open, because SQLite cannot vacuum
        // inside a transaction.
        _db.execSQL("VACUUM");
        slotIndex = (slotSeed + 31) % 128;
      }
      throw th;
    }
    // Commits the deletes, since setTransactionSuccessful was called before this point.
    super.endTransaction();
    final Cursor _cursor = _db.query("PRAGMA wal_checkpoint(FULL)");
    slotIndex = (slotSeed + 119) % 128;
    if (slotIndex % 2 == 0) {
      _cursor.close();
      // As in the error path, the file is compacted only when no transaction remains open on this
      // connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
        slotSeed = (slotIndex + 29) % 128;
      }
    } else {
      _cursor.close();
      final boolean bool = _db.inTransaction();
      ((Object) null).hashCode();
      if (!bool) {
        _db.execSQL("VACUUM");
        slotSeed = (slotIndex + 29) % 128;
      }
    }
    slotSeed = (slotIndex + 69) % 128;
    if (slotSeed % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Declares that the DAO type RsaSsaPkcs1KeyFormat needs the converter classes returned by
    // getModulusSizeInBits.ABBI.
    final HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<Class<?>, List<Class<?>>>();
    hashMap.put(RsaSsaPkcs1KeyFormat.class, getModulusSizeInBits.ABBI());
    slotIndex = (slotSeed + 39) % 128;
    return hashMap;
  }

  @Override
  public final RsaSsaPkcs1KeyFormat getApp() {
    if (_dao != null) {
      return _dao;
    }
    synchronized (this) {
      // When _dao is null the ternary yields the char ')' (41), which differs from 31, so a new
      // getModulusSizeInBits is built; when _dao is set it yields 31 and construction is skipped.
      if ((_dao == null ? ')' : 31) != 31) {
        _dao = new getModulusSizeInBits(this);
      }
      // Reads the field once inside the lock, so the instance returned is the one just checked or
      // created.
      final RsaSsaPkcs1KeyFormat _rsaSsaPkcs1KeyFormat = _dao;
      return _rsaSsaPkcs1KeyFormat;
    }
  }
}
