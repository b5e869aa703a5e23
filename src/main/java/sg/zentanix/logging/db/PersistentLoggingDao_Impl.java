/*
 * Writes PersistentLoggingEntry rows into LoggingData and trims the table to its newest rows. The
 * constructor prepares an insertion adapter that binds an entry's nine fields, plus a shared
 * DELETE statement. insert and clear each run their one statement inside a database transaction.
 */
package sg.zentanix.logging.db;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersistentLoggingDao_Impl extends PersistentLoggingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PersistentLoggingEntry> __insertionAdapterOfPersistentLoggingEntry;

  private final SharedSQLiteStatement __preparedStmtOfKeepRecordSize;

  public PersistentLoggingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersistentLoggingEntry = new EntityInsertionAdapter<PersistentLoggingEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LoggingData` (`timestamp`,`errorName`,`message`,`ffid`,`appState`,`appBuild`,`appPackage`,`appVersion`,`deviceInfo`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersistentLoggingEntry value) {
        // Positions 1 to 9 follow the column order of the query; each text field binds SQL NULL
        // when null, while timestamp is bound with no null branch.
        stmt.bindLong(1, value.timestamp);
        if (value.errorName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.errorName);
        }
        if (value.message == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.message);
        }
        if (value.ffid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ffid);
        }
        if (value.appState == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.appState);
        }
        if (value.appBuild == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.appBuild);
        }
        if (value.appPackage == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.appPackage);
        }
        if (value.appVersion == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.appVersion);
        }
        if (value.deviceInfo == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.deviceInfo);
        }
      }
    };
    this.__preparedStmtOfKeepRecordSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: with rows at timestamps 1 to 15 and a limit of 10, the subquery keeps 15 down
        // to 6, and rows 1 to 5 are deleted; with 10 or fewer rows nothing is removed.
        final String _query = "DELETE FROM LoggingData where timestamp NOT IN (SELECT timestamp from LoggingData ORDER BY timestamp DESC LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public long insert(PersistentLoggingEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // timestamp is a single INTEGER primary key and so aliases the SQLite rowid, making the
      // returned id equal the entry's timestamp.
      long _result = __insertionAdapterOfPersistentLoggingEntry.insertAndReturnId(entry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes everything but the 10 newest entries.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The inner finally ends the transaction even if the delete throws, and the outer finally
    // still releases the statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfKeepRecordSize.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, 10);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // hand the shared statement back if it is the cached one
      __preparedStmtOfKeepRecordSize.release(_stmt);
    }
  }

  // No type converters are needed, so the database's converter map gets an empty list for this
  // DAO.
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
