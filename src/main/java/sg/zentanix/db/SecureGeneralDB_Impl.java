/*
 * Implements a Room database that holds a single table, ReusableDPoPToken, keyed by scope.
 * createOpenHelper builds the SQLite open helper: its callback creates the schema, records the
 * identity hash and passes the create, open and destructive-migration events on to any registered
 * callbacks. onOpen keeps the live connection and starts the invalidation tracker, which watches
 * only this table. clearAllTables empties the table inside a transaction, then checkpoints and
 * compacts the file. The DAO is built lazily, once, and the static counters sStep and sCount are
 * shared and updated by almost every method.
 */
package sg.zentanix.db;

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

import o.ReusableDPoPTokenDao_Impl;

public final class SecureGeneralDB_Impl extends SecureGeneralDB {
    // Rolling counters; the parity of each new value decides which branch runs.
    static int sStep = 1;
    /**
     * Each update adds a constant to the other counter and takes the result modulo 128, so both
     * counters stay in 0..127 because they start at 1 and 0.
     */
    static int sCount;
    /**
     * Volatile, so the unlocked first read in reusableDPoPTokenDao sees a DAO that was fully built
     * inside the synchronized block.
     */
    private volatile ReusableDPoPTokenDao mReusableDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _openHelperFactory) {
        // RoomOpenHelper checks the identity hash stored in room_master_table against the first
        // string passed after this delegate, and also accepts the second string as a legacy value.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(_openHelperFactory, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The columns of ReusableDPoPToken, one token kept per scope (INSERT OR REPLACE); the
                // legacy hash below is this statement's MD5.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ReusableDPoPToken` (`exp` INTEGER NOT NULL, `bearerToken` TEXT NOT NULL, `dpopToken` TEXT NOT NULL, `scope` TEXT NOT NULL, `sessionEncKey` TEXT, PRIMARY KEY(`scope`))");
                // The fixed key 42 with INSERT OR REPLACE keeps room_master_table at one row even
                // when createAllTables runs again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c1e32507cc5e3574b6b73f6b6ccdf42')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `ReusableDPoPToken`");
                // When no callbacks were registered the list is null, and returning early skips
                // only the notifications because the table is already dropped.
                List<? extends RoomDatabase.Callback> list = SecureGeneralDB_Impl.this.mCallbacks;
                if (list == null) {
                    return;
                }
                for (RoomDatabase.Callback callback : list) {
                    callback.onDestructiveMigration(_db);
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> list = SecureGeneralDB_Impl.this.mCallbacks;
                if (list == null) {
                    return;
                }
                for (RoomDatabase.Callback callback : list) {
                    callback.onCreate(_db);
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and tracking is started before the callbacks run, so a
                // callback's onOpen already finds invalidation in place.
                SecureGeneralDB_Impl.this.mDatabase = _db;
                SecureGeneralDB_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> list = SecureGeneralDB_Impl.this.mCallbacks;
                if (list == null) {
                    return;
                }
                for (RoomDatabase.Callback callback : list) {
                    callback.onOpen(_db);
                }
            }
        }, "8c1e32507cc5e3574b6b73f6b6ccdf42", "0e29f19dcc6f2ff130184b80332c5d0b");
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder;
        try {
            // For example, with sCount at 0, count is 89 and sStep becomes 89, then count2 is 138
            // and sCount becomes 10.
            int count = sCount + 89;
            sStep = count % 128;
            _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(_openHelperFactory.context);
            String name = _openHelperFactory.name;
            if (count % 2 == 0) {
                int i = 42 / 0;
            }
            int count2 = sStep + 49;
            sCount = count2 % 128;
            _sqliteConfigBuilder.name(name);
            if (count2 % 2 != 0) {
                int i = 72 / 0;
            }
            int count3 = sCount + 27;
            sStep = count3 % 128;
            _sqliteConfigBuilder.callback(_openCallback);
            SupportSQLiteOpenHelper.Configuration configuration = _sqliteConfigBuilder.build();
            int count4 = sCount + 1;
            sStep = count4 % 128;
            // The factory named in DatabaseConfiguration, not this class, decides which SQLite
            // implementation backs the helper.
            SupportSQLiteOpenHelper supportSQLiteOpenHelper = _openHelperFactory.sqliteOpenHelperFactory.create(configuration);
            if (count4 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return supportSQLiteOpenHelper;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow tables and no views, so only writes to
        // ReusableDPoPToken notify observers.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        try {
            InvalidationTracker tableTracker = new InvalidationTracker(this, hashMap, hashMap2, new String[]{"ReusableDPoPToken"});
            int i = sStep + 123;
            sCount = i % 128;
            return tableTracker;
        } catch (RuntimeException e) {
            throw e;
        }
    }

    @Override
    public final void clearAllTables() {
        int count = sCount + 27;
        sStep = count % 128;
        // Room's check throws when called on the main thread, unless the builder allowed
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = getOpenHelper().getWritableDatabase();
        int count2 = sStep + 29;
        sCount = count2 % 128;
        boolean oddStep = count2 % 2 != 0;
        try {
            // Beginning the transaction through RoomDatabase, not directly on the connection,
            // keeps Room's transaction bookkeeping in step with the delete.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `ReusableDPoPToken`");
            if (oddStep) {
                int length = ((Object[]) null).length;
            }
            // Success is marked only after the DELETE returns, so an exception before this point
            // makes endTransaction roll the delete back.
            getOpenHelper().getWritableDatabase().setTransactionSuccessful();
        } catch (Throwable th) {
            // The failure path does the same cleanup as the normal path and then rethrows the
            // original error.
            // RoomDatabase.endTransaction ends it through the auto-closer when there is one.
            endTransaction();
            sCount = (sStep + 21) % 128;
            // The full checkpoint writes the write-ahead log back into the main file, and VACUUM
            // runs only outside a transaction, since SQLite rejects VACUUM inside one, for example
            // when a caller still holds an outer transaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            sStep = (sCount + 37) % 128;
            if (!writableDatabase.inTransaction()) {
                sCount = (sStep + 11) % 128;
                writableDatabase.execSQL("VACUUM");
                sCount = (sStep + 83) % 128;
            }
            throw th;
        }
        // Ended directly, or through the auto-closer when there is one (RoomDatabase.endTransaction).
        int count3 = sStep + 101;
        sCount = count3 % 128;
        if (count3 % 2 != 0) {
            int i = 94 / 0;
        }
        sStep = (sCount + 9) % 128;
        endTransaction();
        sStep = (sCount + 41) % 128;
        // This is the same compaction as the failure path, run once the transaction has committed.
        writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
        sCount = (sStep + 101) % 128;
        if (!writableDatabase.inTransaction()) {
            int count4 = sCount + 27;
            sStep = count4 % 128;
            writableDatabase.execSQL("VACUUM");
            if (count4 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        sStep = (sCount + 95) % 128;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        int count = sCount + 9;
        sStep = count % 128;
        // The map is keyed by the DAO interface, and Room checks that every converter class listed
        // here was given to its builder.
        hashMap.put(ReusableDPoPTokenDao.class, ReusableDPoPTokenDao_Impl.getRequiredConverters());
        if (count % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return hashMap;
    }

    @Override
    public final ReusableDPoPTokenDao reusableDPoPTokenDao() {
        // This is the double-checked pattern: the fast path avoids locking, and the check repeated
        // under the lock makes sure that threads racing here create only one implementation.
        if (this.mReusableDao != null) {
            return this.mReusableDao;
        }
        synchronized (this) {
            // '^' never equals 5, so this test holds only when the field is still null, just like
            // a plain null check.
            if ((this.mReusableDao != null ? '^' : (char) 5) == 5) {
                this.mReusableDao = new ReusableDPoPTokenDao_Impl(this);
            }
        }
        return this.mReusableDao;
    }
}
