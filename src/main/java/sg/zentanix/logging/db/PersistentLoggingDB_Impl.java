package sg.zentanix.logging.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o.LD;
import o.LQ;
import o.LZ;
import o.MG;
import o.MJ;
import o.Mi;
import o.Ml;
import o.Mm;
import o.Mq;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersistentLoggingDB_Impl extends PersistentLoggingDB {
  // Volatile so the unlocked read in getDao sees a DAO that was fully built inside the
  // synchronized block.
  private volatile PersistentLoggingDao _persistentLoggingDao;

  @Override
  public MG e(LD config) {
    // The first hash passed after this callback is the same string q writes into
    // room_master_table; change both together whenever the schema changes.
    final LZ _openCallback = new LZ(config, new LZ.a(1) {
      @Override
      public void q(MJ db) {
        // timestamp is the primary key, so two entries with the same timestamp collide, and the
        // DAO's INSERT OR REPLACE keeps only the later one.
        db.bD("CREATE TABLE IF NOT EXISTS `LoggingData` (`timestamp` INTEGER NOT NULL, `errorName` TEXT, `message` TEXT, `ffid` TEXT, `appState` TEXT, `appBuild` TEXT, `appPackage` TEXT, `appVersion` TEXT, `deviceInfo` TEXT, PRIMARY KEY(`timestamp`))");
        db.bD("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.bD("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '61ad83420c9abbd49cebd21a6e40c605')");
      }

      @Override
      public void v(MJ db) {
        db.bD("DROP TABLE IF EXISTS `LoggingData`");
        if (mCallbacks != null) {
          // callbacks get no per-callback work on a destructive migration
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
          }
        }
      }

      @Override
      public void k(MJ db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).k(db);
          }
        }
      }

      @Override
      public void l(MJ db) {
        // mDatabase is set before n(db) and the callbacks run, so they all see this handle.
        mDatabase = db;
        PersistentLoggingDB_Impl.this.n(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).l(db);
          }
        }
      }

      @Override
      public void w(MJ db) {
        Mq.D(db);
      }

      @Override
      public LZ.e y(MJ db) {
        // This map must mirror the CREATE TABLE in q column for column: nine columns, with only
        // timestamp NOT NULL and at primary-key position 1.
        final HashMap<String, Mm.e> _columnsLoggingData = new HashMap<String, Mm.e>(9);
        _columnsLoggingData.put("timestamp", new Mm.e("timestamp", "INTEGER", true, 1, null, 1));
        _columnsLoggingData.put("errorName", new Mm.e("errorName", "TEXT", false, 0, null, 1));
        _columnsLoggingData.put("message", new Mm.e("message", "TEXT", false, 0, null, 1));
        _columnsLoggingData.put("ffid", new Mm.e("ffid", "TEXT", false, 0, null, 1));
        _columnsLoggingData.put("appState", new Mm.e("appState", "TEXT", false, 0, null, 1));
        _columnsLoggingData.put("appBuild", new Mm.e("appBuild", "TEXT", false, 0, null, 1));
        _columnsLoggingData.put("appPackage", new Mm.e("appPackage", "TEXT", false, 0, null, 1));
        _columnsLoggingData.put("appVersion", new Mm.e("appVersion", "TEXT", false, 0, null, 1));
        _columnsLoggingData.put("deviceInfo", new Mm.e("deviceInfo", "TEXT", false, 0, null, 1));
        final HashSet<Mm.b> _foreignKeysLoggingData = new HashSet<Mm.b>(0);
        final HashSet<Mm.c> _indicesLoggingData = new HashSet<Mm.c>(0);
        final Mm _infoLoggingData = new Mm("LoggingData", _columnsLoggingData, _foreignKeysLoggingData, _indicesLoggingData);
        final Mm _existingLoggingData = Mm.e(db, "LoggingData");
        // A mismatch returns false with both schemas in the message; this method itself never
        // throws for it.
        if (! _infoLoggingData.equals(_existingLoggingData)) {
          return new LZ.e(false, "LoggingData(sg.zentanix.logging.db.PersistentLoggingEntry).\n"
                  + " Expected:\n" + _infoLoggingData + "\n"
                  + " Found:\n" + _existingLoggingData);
        }
        return new LZ.e(true, null);
      }
    }, "61ad83420c9abbd49cebd21a6e40c605", "1a8e96a386467b3a7805bbafffd42ed6");
    final MG.e.a _sqliteConfigBuilder = MG.e.au(config.cJu);
    _sqliteConfigBuilder.name = config.cJB;
    _sqliteConfigBuilder.cPa = _openCallback;
    final MG.e _sqliteConfig = _sqliteConfigBuilder.QU();
    final MG _helper = config.cJJ.c(_sqliteConfig);
    return _helper;
  }

  @Override
  public LQ QC() {
    // No shadow tables or views; LoggingData is the only table listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new LQ(this, _shadowTablesMap, _viewTables, new String[]{"LoggingData"});
  }

  @Override
  public void Qy() {
    // The delete runs inside the transaction. The checkpoint and VACUUM sit in finally after QB,
    // so they run even when the delete throws. SQLite does not allow VACUUM inside an open
    // transaction, so it must stay after QB.
    super.Qt();
    final MJ _db = this.internalOpenHelper.Qg();
    try {
      super.Qv();
      _db.bD("DELETE FROM `LoggingData`");
      this.internalOpenHelper.Qg().setTransactionSuccessful();
    } finally {
      super.QB();
      _db.avu_("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.Qn()) {
        _db.bD("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> QG() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO reports an empty dependency list.
    _typeConvertersMap.put(PersistentLoggingDao.class, PersistentLoggingDao_Impl.getDependencies());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends Mi>> QA() {
    // No auto-migration specs or auto-migrations are declared for this schema.
    final HashSet<Class<? extends Mi>> _autoMigrationSpecsSet = new HashSet<Class<? extends Mi>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Ml> Qz() {
    final List<Ml> _autoMigrations = new ArrayList<Ml>();
    return _autoMigrations;
  }

  @Override
  public PersistentLoggingDao getDao() {
    // Double-checked: the null test repeats inside the lock, so two threads racing here still
    // build only one DAO.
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
