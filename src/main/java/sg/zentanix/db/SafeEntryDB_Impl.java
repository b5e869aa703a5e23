/*
 * Implements the Room database for five check-in tables: it builds the SQLite open helper from the
 * Room configuration, registers those tables with an invalidation tracker, empties them all in one
 * transaction, and creates the single DAO on first request. Package-level static methods hand the
 * protected callback list, the database field and the invalidation-tracker setup to other classes.
 * The two static counters are state shared across the methods that use them: each update sets one
 * counter to the other (or itself) plus a constant, modulo 128, and the parity of that sum selects
 * a branch.
 */
package sg.zentanix.db;

import android.os.Build;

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

import dao.SafeEntryDao;
import o.SafeEntryDao_Impl;

public final class SafeEntryDB_Impl extends SafeEntryDB {
    // Counters that drive the opaque branch predicates below.
    static int predicateSeed = 1;
    /**
     * Starts at 0 beside predicateSeed at 1; the sums written into either counter are reduced
     * modulo 128, so from these starting values both stay in 0..127.
     */
    static int predicateState;
    /**
     * Volatile so that the unlocked null check in safeEntryDao sees a DAO only after it has been
     * fully constructed under the lock.
     */
    private volatile SafeEntryDao safeEntryDao;

    /**
     * Returns RoomDatabase's protected callback list to code outside the class; the counter
     * arithmetic around it does not affect the result.
     */
    static List access$1200(SafeEntryDB_Impl impl) {
        {
            int value = predicateSeed;
            int other = value | 0x41;
            int carry = other << 1;
            int delta = -(~(value & 0x41) & other);
            // carry is twice (value | 0x41) and delta is minus (value ^ 0x41), so the expression
            // reduces to value + 0x41; from the initial seed 1 it gives 66.
            int next = ((carry | delta) << 1) - (delta ^ carry);
            predicateState = next % 128;
            int parity = next % 2;
        }
        List<? extends RoomDatabase.Callback> callbacks = impl.mCallbacks;
        int value = predicateSeed;
        int mix = value & 0x13;
        int carry = (value ^ 0x13 | mix) << 1;
        int delta = -((value | 0x13) & ~mix);
        // Reduces in the same way to predicateSeed + 0x13; a seed of 1 stores 20 in
        // predicateState.
        int next = ((carry | delta) << 1) - (delta ^ carry);
        predicateState = next % 128;
        int parity = next % 2;
        return callbacks;
    }

    /**
     * Returns the callback list; both branches read the same field, and only the parity of the
     * counter sum decides between them.
     */
    static List getCallbacks(SafeEntryDB_Impl impl) {
        List<? extends RoomDatabase.Callback> callbacks;
        {
            int value = predicateSeed;
            // Twice (value | 0x18) minus (value ^ 0x18) is value + 0x18, so next is value + 23; a
            // seed of 1 gives 24, which is even and takes the else branch.
            int next = ((value | 0x18) << 1) - (value ^ 0x18) - 1;
            predicateState = next % 128;
            if (next % 2 != 0) {
                callbacks = impl.mCallbacks;
                ((Object) null).hashCode();
            } else {
                callbacks = impl.mCallbacks;
            }
        }
        // Writes predicateState + 21 back into predicateSeed; for example, a state of 24 becomes a
        // seed of 45.
        int next = predicateState + 22 - 1;
        predicateSeed = next % 128;
        int parity = next % 2;
        return callbacks;
    }

    /**
     * Another accessor for the same callback list, with the returned value independent of the
     * counters.
     */
    static List getCallbackList(SafeEntryDB_Impl impl) {
        {
            int value = predicateSeed;
            int mix = value & 0x2d;
            int next = ((value ^ 0x2d | mix) << 1) - ~-((value | 0x2d) & ~mix) - 1;
            predicateState = next % 128;
            int parity = next % 2;
        }
        List<? extends RoomDatabase.Callback> callbacks = impl.mCallbacks;
        int value = predicateSeed;
        int mix = value & 0x63;
        int other = value ^ 0x63 | mix;
        // mix + other equals (value & 0x63) + (value | 0x63), which is value + 0x63; a seed of 1
        // gives 100, which is even and returns at once.
        int next = ((mix | other) << 1) - (other ^ mix);
        predicateState = next % 128;
        if (next % 2 == 0) {
            return callbacks;
        }
        int length = ((Object[]) null).length;
        return callbacks;
    }

    /**
     * Reads predicateState and stores (predicateState + 0x2b) % 128 in predicateSeed before it
     * returns the callback list.
     */
    static List access$1300(SafeEntryDB_Impl impl) {
        int value = predicateState;
        int mix = value & 0x2b;
        int next = mix + (value ^ 0x2b | mix);
        predicateSeed = next % 128;
        List<? extends RoomDatabase.Callback> callbacks;
        if (next % 2 == 0) {
            callbacks = impl.mCallbacks;
            int trap = 70 / 0;
            return callbacks;
        }
        callbacks = impl.mCallbacks;
        return callbacks;
    }

    /**
     * Returns the callback list, advancing predicateState from predicateSeed twice.
     */
    static List access$1400(SafeEntryDB_Impl impl) {
        {
            int value = predicateSeed;
            int mix = value & 0x31;
            int carry = (value ^ 0x31 | mix) << 1;
            int delta = -((value | 0x31) & ~mix);
            int next = ((carry | delta) << 1) - (delta ^ carry);
            predicateState = next % 128;
            int parity = next % 2;
        }
        List<? extends RoomDatabase.Callback> callbacks = impl.mCallbacks;
        int value = predicateSeed;
        int carry = (value | 0x7b) << 1;
        int delta = -(value ^ 0x7b);
        // Carry plus delta reduces to value + 0x7b; a seed of 1 gives 124, which is even, so the
        // branch is skipped.
        int next = (carry ^ delta) + ((delta & carry) << 1);
        predicateState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return callbacks;
    }

    /**
     * Stores the given database in RoomDatabase's mDatabase field and returns the same reference
     * so that the caller can keep using it.
     */
    static SupportSQLiteDatabase access$1500(SafeEntryDB_Impl impl, SupportSQLiteDatabase database) {
        {
            int value = predicateState;
            int mix = value & 0x2b;
            int other = -(-(value | 0x2b));
            // (value & 0x2b) + (value | 0x2b) equals value + 0x2b; a state of 0 gives 43, which is
            // odd and takes the else branch.
            int next = (mix ^ other) + ((other & mix) << 1);
            predicateSeed = next % 128;
            if (next % 2 == 0) {
                impl.mDatabase = database;
                ((Object) null).hashCode();
            } else {
                impl.mDatabase = database;
            }
        }
        int value = predicateSeed;
        int diff = value ^ 0x41;
        int carry = (value & 0x41) << 1;
        int next = ((diff | carry) << 1) - (carry ^ diff);
        predicateState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return database;
    }

    /**
     * Returns the callback list; the second counter step sums to predicateSeed + 0x63.
     */
    static List access$1600(SafeEntryDB_Impl impl) {
        {
            int value = predicateSeed;
            int next = ((value | 0x4b) << 1) - (~value & 0x4b | value & ~0x4b);
            predicateState = next % 128;
            int parity = next % 2;
        }
        List<? extends RoomDatabase.Callback> callbacks = impl.mCallbacks;
        int value = predicateSeed;
        int next = (value & 0x63) - ~(value | 0x63) - 1;
        predicateState = next % 128;
        if (next % 2 == 0) {
            return callbacks;
        }
        int trap = 7 / 0;
        return callbacks;
    }

    /**
     * Returns the callback list after setting predicateState to predicateSeed + 9, modulo 128.
     */
    static List access$1700(SafeEntryDB_Impl impl) {
        List<? extends RoomDatabase.Callback> callbacks;
        {
            int next = predicateSeed + 11 - 1 - 1;
            predicateState = next % 128;
            if (next % 2 != 0) {
                callbacks = impl.mCallbacks;
                int trap = 46 / 0;
            } else {
                callbacks = impl.mCallbacks;
            }
        }
        int value = predicateState;
        int next = (value & ~0x1f | ~value & 0x1f) - ~-(-((value & 0x1f) << 1)) - 1;
        predicateSeed = next % 128;
        int parity = next % 2;
        return callbacks;
    }

    /**
     * The sum is predicateSeed + 0x5b; a seed of 1 gives 92, which is even, so the plain
     * assignment branch runs.
     */
    static List access$1800(SafeEntryDB_Impl impl) {
        int value = predicateSeed;
        int next = (value ^ 0x5b) + ((value & 0x5b) << 1);
        predicateState = next % 128;
        List<? extends RoomDatabase.Callback> callbacks;
        if (next % 2 != 0) {
            callbacks = impl.mCallbacks;
            int length = ((Object[]) null).length;
        } else {
            callbacks = impl.mCallbacks;
        }
        return callbacks;
    }

    /**
     * Forwards the opened database to RoomDatabase.internalInitInvalidationTracker, which prepares
     * the tracker's state on that database.
     */
    static void access$1900(SafeEntryDB_Impl impl, SupportSQLiteDatabase database) {
        {
            int value = predicateSeed;
            int next = (value & 0x2b) + (value | 0x2b);
            predicateState = next % 128;
            int parity = next % 2;
        }
        impl.internalInitInvalidationTracker(database);
        int next = predicateSeed + 25;
        predicateState = next % 128;
        int parity = next % 2;
    }

    /**
     * Returns the callback list; the final step stores predicateSeed + 0x21 in predicateState.
     */
    static List access$2000(SafeEntryDB_Impl impl) {
        {
            int value = predicateSeed;
            int mix = value & 0x69;
            int other = -(-(value ^ 0x69 | mix));
            int next = (mix & other) + (other | mix);
            predicateState = next % 128;
            int parity = next % 2;
        }
        List<? extends RoomDatabase.Callback> callbacks = impl.mCallbacks;
        int value = predicateSeed;
        int diff = value ^ 0x21;
        int next = ((value & 0x21 | diff) << 1) - diff;
        predicateState = next % 128;
        int parity = next % 2;
        return callbacks;
    }

    /**
     * Wires a RoomOpenHelper, built around the SafeEntryDB_Impl$3 delegate, into a
     * SupportSQLiteOpenHelper made by the configured factory, and so links the framework's open
     * callbacks to this database.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        SafeEntryDB_Impl$3 delegate = new SafeEntryDB_Impl$3(this);
        // The two hex strings are RoomOpenHelper's identity hash and legacy hash, which it
        // compares with the hash stored in the database when the database is opened.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, delegate, "a691da620816bc55926c24d7115c13ad",
                "92add76d511099d20bb68d4f7f4b1fd0");
        {
            int value = predicateState;
            int mix = value & 0x45;
            int next = mix - ~(value ^ 0x45 | mix) - 1;
            predicateSeed = next % 128;
            int parity = next % 2;
        }
        SupportSQLiteOpenHelper.Configuration.Builder builder =
                SupportSQLiteOpenHelper.Configuration.builder(config.context);
        String name = config.name;
        {
            int value = predicateState;
            int mix = value & 0x13;
            int carry = (value ^ 0x13 | mix) << 1;
            int delta = -((value | 0x13) & ~mix);
            int next = (carry ^ delta) + ((delta & carry) << 1);
            predicateSeed = next % 128;
            int parity = next % 2;
        }
        // The name is taken from the Room configuration; a null name makes SupportSQLiteOpenHelper
        // open an in-memory database.
        builder.name(name);
        {
            int value = predicateState;
            int mix = value & 9;
            int other = value ^ 9 | mix;
            int next = (mix & other) + (other | mix);
            predicateSeed = next % 128;
            int parity = next % 2;
        }
        // Registering the RoomOpenHelper as the callback routes create, upgrade and open events
        // through it to the delegate.
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        SupportSQLiteOpenHelper.Factory factory = config.sqliteOpenHelperFactory;
        SupportSQLiteOpenHelper helper = factory.create(configuration);
        int value = predicateSeed;
        int mix = value & 1;
        int next = mix + (value ^ 1 | mix);
        predicateState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return helper;
    }

    /**
     * Builds the tracker that Room uses to learn which of these tables a write has changed, with
     * no shadow tables and no views.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        int value = predicateState;
        int next = (value & 0x31) - ~(value | 0x31) - 1;
        predicateSeed = next % 128;
        String[] tableNames;
        // next equals predicateState + 0x31; with a state of 0 it is 49, which is odd, so the
        // five-element array gets all five table names.
        if (next % 2 == 0) {
            tableNames = new String[3];
            tableNames[1] = "SafeEntryCheckInVenues";
            tableNames[1] = "SafeEntryCheckInFavVenues";
        } else {
            tableNames = new String[5];
            tableNames[0] = "SafeEntryCheckInVenues";
            tableNames[1] = "SafeEntryCheckInFavVenues";
        }
        tableNames[2] = "SafeEntryCheckInMembers";
        tableNames[3] = "safeEntry_selfCheck";
        tableNames[4] = "safeEntry_selfCheck_hotspot";
        // Only the names in this array are observed, so each new table has to be added here and
        // also to the deletes in clearAllTables.
        InvalidationTracker tracker = new InvalidationTracker(this, shadowTables, viewTables, tableNames);
        next = predicateState + 107;
        predicateSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return tracker;
    }

    /**
     * Deletes every row from the five tables in one transaction, then restores the foreign-key
     * setting, checkpoints the write-ahead log and vacuums.
     */
    @Override
    public final void clearAllTables() {
        SupportSQLiteDatabase db;
        {
            int value = predicateState;
            int mix = value & 0x53;
            int other = value | 0x53;
            int next = ((mix | other) << 1) - (other ^ mix);
            predicateSeed = next % 128;
            if (next % 2 != 0) {
                // Room's assertNotMainThread rejects calls from the main thread unless main-thread
                // queries are allowed, so this is done before the database is opened for writing.
                super.assertNotMainThread();
                db = getOpenHelper().getWritableDatabase();
            } else {
                super.assertNotMainThread();
                db = getOpenHelper().getWritableDatabase();
                int trap = 87 / 0;
            }
        }
        boolean supportsDeferForeignKeys;
        // From API 21 onward the foreign-key checks are deferred inside the transaction; on older
        // versions they are switched off around it.
        if (Build.VERSION.SDK_INT >= 21) {
            {
                int value = predicateState;
                int next = ((value | 0x43) << 1) - (value ^ 0x43);
                predicateSeed = next % 128;
                int parity = next % 2;
            }
            int value = predicateSeed;
            int mix = value & 0x1d;
            int rest = (value | 0x1d) & ~mix;
            int carry = -(-(mix << 1));
            int next = (rest ^ carry) + ((rest & carry) << 1);
            predicateState = next % 128;
            int parity = next % 2;
            supportsDeferForeignKeys = true;
        } else {
            int value = predicateSeed;
            int next = (value ^ 0x32) + ((value & 0x32) << 1) - 1;
            predicateState = next % 128;
            int parity = next % 2;
            supportsDeferForeignKeys = false;
        }
        try {
            if (!supportsDeferForeignKeys) {
                int value = predicateSeed;
                int diff = value ^ 0x15;
                int carry = (value & 0x15 | diff) << 1;
                int delta = -diff;
                int next = (carry ^ delta) + ((carry & delta) << 1);
                predicateState = next % 128;
                if (next % 2 == 0) {
                    db.execSQL("PRAGMA foreign_keys = FALSE");
                } else {
                    db.execSQL("PRAGMA foreign_keys = FALSE");
                    int length = ((Object[]) null).length;
                }
            }
            super.beginTransaction();
            // defer_foreign_keys resets when a transaction ends, so it is set only after the
            // transaction has begun.
            if (supportsDeferForeignKeys) {
                {
                    int value = predicateSeed;
                    int mix = value & 0x5d;
                    int other = value ^ 0x5d | mix;
                    int next = ((mix | other) << 1) - (other ^ mix);
                    predicateState = next % 128;
                    if (next % 2 != 0) {
                        db.execSQL("PRAGMA defer_foreign_keys = TRUE");
                        int length = ((Object[]) null).length;
                    } else {
                        db.execSQL("PRAGMA defer_foreign_keys = TRUE");
                    }
                }
                int value = predicateState;
                int mix = value & 0x57;
                int other = value ^ 0x57 | mix;
                int next = (mix ^ other) + ((other & mix) << 1);
                predicateSeed = next % 128;
                int parity = next % 2;
            }
            // Because the checks are off or deferred, the order of these deletes cannot trip a
            // foreign-key constraint partway through.
            db.execSQL("DELETE FROM `SafeEntryCheckInVenues`");
            db.execSQL("DELETE FROM `SafeEntryCheckInFavVenues`");
            {
                int value = predicateState;
                int mix = value & 5;
                int rest = (value | 5) & ~mix;
                int carry = -(-(mix << 1));
                int next = (rest & carry) + (rest | carry);
                predicateSeed = next % 128;
                if (next % 2 == 0) {
                    db.execSQL("DELETE FROM `SafeEntryCheckInMembers`");
                    db.execSQL("DELETE FROM `safeEntry_selfCheck`");
                    int trap = 43 / 0;
                } else {
                    db.execSQL("DELETE FROM `SafeEntryCheckInMembers`");
                    db.execSQL("DELETE FROM `safeEntry_selfCheck`");
                }
            }
            {
                int next = predicateState + 120 - 1;
                predicateSeed = next % 128;
                if (next % 2 == 0) {
                    db.execSQL("DELETE FROM `safeEntry_selfCheck_hotspot`");
                    int trap = 87 / 0;
                } else {
                    db.execSQL("DELETE FROM `safeEntry_selfCheck_hotspot`");
                }
            }
            {
                int value = predicateSeed;
                int next = (value & 0x41) + (value | 0x41);
                predicateState = next % 128;
                int parity = next % 2;
            }
            // Marks the transaction successful so that endTransaction commits it; any failure
            // before this point leaves it to roll back.
            getOpenHelper().getWritableDatabase().setTransactionSuccessful();
        } catch (Throwable failure) {
            // RoomDatabase.endTransaction ends it directly, or through the auto-closer when the
            // database has one.
            {
                // On failure the same cleanup as the normal path runs here, and the caught
                // exception is rethrown at the end of the block.
                endTransaction();
                int value = predicateState;
                int next = ((value | 0x1b) << 1) - (value ^ 0x1b);
                predicateSeed = next % 128;
                int parity = next % 2;
            }
            if (!supportsDeferForeignKeys) {
                int value = predicateState;
                int mix = value & 0x3b;
                int next = mix + (value ^ 0x3b | mix);
                predicateSeed = next % 128;
                if (next % 2 != 0) {
                    db.execSQL("PRAGMA foreign_keys = TRUE");
                } else {
                    db.execSQL("PRAGMA foreign_keys = TRUE");
                    int trap = 93 / 0;
                }
            }
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            {
                int value = predicateState;
                int mix = value & 0x37;
                int other = -(-(value ^ 0x37 | mix));
                int next = ((mix | other) << 1) - (other ^ mix);
                predicateSeed = next % 128;
                int parity = next % 2;
            }
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!db.inTransaction()) {
                {
                    int next = predicateSeed + 126 - 1;
                    predicateState = next % 128;
                    int parity = next % 2;
                }
                db.execSQL("VACUUM");
                int value = predicateSeed;
                int diff = value & ~0x6f | ~value & 0x6f;
                int carry = (value & 0x6f) << 1;
                int next = (diff & carry) + (carry | diff);
                predicateState = next % 128;
                int parity = next % 2;
            }
            throw failure;
        }
        {
            int value = predicateState;
            int next = (value & 0x33) + (value | 0x33);
            predicateSeed = next % 128;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        // RoomDatabase.endTransaction ends it directly, or through the auto-closer when the
        // database has one.
        {
            {
                int next = predicateState + 64 - 1;
                predicateSeed = next % 128;
                int parity = next % 2;
            }
            // Commits the deletes marked successful above.
            endTransaction();
            int value = predicateSeed;
            int diff = value ^ 0x45;
            int carry = (value & 0x45) << 1;
            int next = (diff ^ carry) + ((carry & diff) << 1);
            predicateState = next % 128;
            int parity = next % 2;
        }
        // Enforcement is switched back on only on the path that switched it off before the
        // transaction.
        if (!supportsDeferForeignKeys) {
            int value = predicateSeed;
            int carry = (value ^ 9 | value & 9) << 1;
            int delta = -(~value & 9 | value & ~9);
            int next = (carry ^ delta) + ((delta & carry) << 1);
            predicateState = next % 128;
            if (next % 2 == 0) {
                db.execSQL("PRAGMA foreign_keys = TRUE");
            } else {
                db.execSQL("PRAGMA foreign_keys = TRUE");
                int length = ((Object[]) null).length;
            }
        }
        // A full checkpoint copies the log into the main database file before VACUUM rebuilds that
        // file.
        db.query("PRAGMA wal_checkpoint(FULL)").close();
        {
            int value = predicateState;
            int mix = value & 0x6d;
            int rest = (value | 0x6d) & ~mix;
            int carry = mix << 1;
            int next = ((rest | carry) << 1) - (rest ^ carry);
            predicateSeed = next % 128;
            int parity = next % 2;
        }
        if (!db.inTransaction()) {
            {
                int value = predicateSeed;
                int next = (value & 0x55) + (value | 0x55);
                predicateState = next % 128;
                if (next % 2 != 0) {
                    db.execSQL("VACUUM");
                    ((Object) null).hashCode();
                } else {
                    db.execSQL("VACUUM");
                }
            }
            int value = predicateState;
            int next = ((value | 0x39) << 1) - (value ^ 0x39);
            predicateSeed = next % 128;
            int parity = next % 2;
        }
        int value = predicateState;
        int next = (value ^ 0x5f) + ((value & 0x5f) << 1);
        predicateSeed = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Tells Room which type-converter classes the DAO needs, so Room can check that each one is
     * supplied; the only key is SafeEntryDao.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> typeConverters = new HashMap<>();
        List converters = SafeEntryDao_Impl.getRequiredConverters();
        {
            int value = predicateState;
            int mix = value & 0xf;
            int carry = (value ^ 0xf | mix) << 1;
            int delta = -((value | 0xf) & ~mix);
            int next = (carry & delta) + (delta | carry);
            predicateSeed = next % 128;
            if (next % 2 != 0) {
                typeConverters.put(SafeEntryDao.class, converters);
            } else {
                typeConverters.put(SafeEntryDao.class, converters);
                int trap = 36 / 0;
            }
        }
        // Sets predicateState to predicateSeed + 11, modulo 128, and its parity decides how the
        // method leaves.
        int next = predicateSeed + 13 - 1 - 1;
        predicateState = next % 128;
        if (next % 2 == 0) {
            return typeConverters;
        }
        int trap = 96 / 0;
        return typeConverters;
    }

    /**
     * Creates the DAO lazily with double-checked locking, so concurrent callers share a single
     * SafeEntryDao_Impl bound to this database.
     */
    @Override
    public final SafeEntryDao safeEntryDao() {
        if (safeEntryDao != null) {
            return safeEntryDao;
        }
        SafeEntryDao dao;
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO after
            // the unlocked check failed.
            if (safeEntryDao == null) {
                safeEntryDao = new SafeEntryDao_Impl(this);
            }
            dao = safeEntryDao;
        }
        return dao;
    }
}
