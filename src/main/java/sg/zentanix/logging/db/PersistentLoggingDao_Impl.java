package sg.zentanix.logging.db;

import java.util.Collections;
import java.util.List;

import o.LL;
import o.LX;
import o.MK;
import o.Mc;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersistentLoggingDao_Impl extends PersistentLoggingDao {
  private final LX __db;

  private final LL<PersistentLoggingEntry> __insertionAdapterOfPersistentLoggingEntry;

  private final Mc __preparedStmtOfKeepRecordSize;

  public PersistentLoggingDao_Impl(LX __db) {
    this.__db = __db;
    this.__insertionAdapterOfPersistentLoggingEntry = new LL<PersistentLoggingEntry>(__db) {
      @Override
      public String Qo() {
        // OR REPLACE means an entry whose timestamp already exists overwrites the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `LoggingData` (`timestamp`,`errorName`,`message`,`ffid`,`appState`,`appBuild`,`appPackage`,`appVersion`,`deviceInfo`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void b(MK stmt, PersistentLoggingEntry value) {
        // Indices 1 to 9 follow the column order in the INSERT. A null string is bound through hr,
        // never passed to a.
        stmt.f(1, value.timestamp);
        if (value.errorName == null) {
          stmt.hr(2);
        } else {
          stmt.a(2, value.errorName);
        }
        if (value.message == null) {
          stmt.hr(3);
        } else {
          stmt.a(3, value.message);
        }
        if (value.ffid == null) {
          stmt.hr(4);
        } else {
          stmt.a(4, value.ffid);
        }
        if (value.appState == null) {
          stmt.hr(5);
        } else {
          stmt.a(5, value.appState);
        }
        if (value.appBuild == null) {
          stmt.hr(6);
        } else {
          stmt.a(6, value.appBuild);
        }
        if (value.appPackage == null) {
          stmt.hr(7);
        } else {
          stmt.a(7, value.appPackage);
        }
        if (value.appVersion == null) {
          stmt.hr(8);
        } else {
          stmt.a(8, value.appVersion);
        }
        if (value.deviceInfo == null) {
          stmt.hr(9);
        } else {
          stmt.a(9, value.deviceInfo);
        }
      }
    };
    this.__preparedStmtOfKeepRecordSize = new Mc(__db) {
      @Override
      public String Qo() {
        // Keeps the rows with the newest timestamps up to the bound limit and deletes the rest.
        // With 25 rows and a limit of 10, the 15 oldest go.
        final String _query = "DELETE FROM LoggingData where timestamp NOT IN (SELECT timestamp from LoggingData ORDER BY timestamp DESC LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public long insert(PersistentLoggingEntry entry) {
    __db.Qu();
    __db.Qv();
    try {
      // setTransactionSuccessful is reached only if the insert returns; if it throws, QB still
      // runs without it.
      long _result = __insertionAdapterOfPersistentLoggingEntry.bN(entry);
      __db.internalOpenHelper.Qg().setTransactionSuccessful();
      return _result;
    } finally {
      __db.QB();
    }
  }

  // Deletes everything but the 10 newest entries.
  @Override
  public void clear() {
    __db.Qu();
    // The limit is bound before the try. The outer finally hands the statement back whether or not
    // execution throws.
    final MK _stmt = __preparedStmtOfKeepRecordSize.QM();
    int _argIndex = 1;
    _stmt.f(_argIndex, 10);
    try {
      __db.Qv();
      try {
        _stmt.Qp();
        __db.internalOpenHelper.Qg().setTransactionSuccessful();
      } finally {
        __db.QB();
      }
    } finally {
      // hand the shared statement back if it is the cached one
      if (_stmt == __preparedStmtOfKeepRecordSize.stmt$delegate.getValue()) {
        __preparedStmtOfKeepRecordSize.lock.set(false);
      }
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
