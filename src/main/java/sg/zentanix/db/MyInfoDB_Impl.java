/*
 * Room database for the MyInfo tables: it builds the open helper through which MyInfoDB_Impl$4
 * receives create, validate and open events, registers both tables with the invalidation tracker,
 * empties them on request, and reports the type converters each DAO needs. A set of static
 * accessors gives the $4 delegate access to the inherited mCallbacks list, stores the opened
 * database in mDatabase and starts the invalidation tracker; most of them simply return mCallbacks
 * under different names. The methods also advance the static counters branchSeed and branchState,
 * which are separate from the delegate's counters of the same names.
 */
package sg.zentanix.db;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import o.MyInfoDataSource;
import o.MyInfoDataSource_Impl;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

public final class MyInfoDB_Impl extends MyInfoDB {
    // Branch counters: the parity of each update selects between equivalent paths and trapping ones.
    static int branchSeed = 1;
    /**
     * Package-visible and static, so shared by every MyInfoDB_Impl instance and unrelated to the
     * $4 class's fields of the same names.
     */
    static int branchState;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no shadow tables or views are declared, so only the two named
        // tables are observed.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        int i = branchSeed;
        // With branchSeed 1 this gives 82, stored as branchState 82.
        int i2 = i + 81;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        InvalidationTracker tracker = new InvalidationTracker(this, shadowTables, viewTables, new String[]{"MyInfoCustomiseData", "MyInfoRawPersonData"});
        int i4 = branchSeed;
        int i5 = ((i4 | 70) << 1) - (i4 ^ 70);
        int i6 = ~i5 + ((i5 & -1) << 1);
        branchState = i6 % 128;
        int i7 = i6 % 2;
        return tracker;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash is the identity hash the $4 delegate writes into room_master_table, the
        // second is passed as Room's legacy hash; RoomOpenHelper checks the stored value against
        // them when the database opens.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new MyInfoDB_Impl$4(this),
                "ab321e3164e1ab4cd38b9ce84a508c4c", "23eddfa99819618d7fe0497f5ce329e9");
        int i = branchState;
        int i2 = i & 81;
        // i3 works out to i + 81, as (i & 81) + (i | 81) equals i + 81; for branchState 0 it is
        // 81, which is odd.
        int i3 = i2 - ~(i ^ 81 | i2) - 1;
        branchSeed = i3 % 128;
        SupportSQLiteOpenHelper.Configuration.Builder builder;
        String name;
        if (i3 % 2 != 0) {
            // The context and name for the builder come from
            // config.context and config.name.
            Context context = config.context;
            builder = SupportSQLiteOpenHelper.Configuration.builder(context);
            name = config.name;
        } else {
            builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
            name = config.name;
            ((MyInfoDB_Impl) null).superHashCode();
        }
        int i4 = branchSeed;
        int i5 = (i4 ^ 121) + ((i4 & 121) << 1);
        branchState = i5 % 128;
        if (i5 % 2 != 0) {
            builder.name(name);
            int i6 = 4 / 0;
        } else {
            builder.name(name);
        }
        // builder.callback receives the RoomOpenHelper, so create, validate and open events reach
        // MyInfoDB_Impl$4 through it.
        builder.callback(openCallback);
        // The configuration bundles the context, the database file name from config.name, and the
        // RoomOpenHelper callback.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = builder.build();
        // The helper is built by the factory held in config.sqliteOpenHelperFactory.
        SupportSQLiteOpenHelper.Factory factory = config.sqliteOpenHelperFactory;
        int i7 = branchState;
        int i8 = ((i7 | 103) << 1) - (i7 ^ 103);
        branchSeed = i8 % 128;
        SupportSQLiteOpenHelper helper;
        if (i8 % 2 != 0) {
            // Whichever branch runs, the helper comes from the configured factory with the same
            // configuration.
            helper = factory.create(sqliteConfig);
        } else {
            helper = factory.create(sqliteConfig);
            int i9 = 57 / 0;
        }
        int i10 = branchState;
        int i11 = ((i10 | 60) << 1) - (i10 ^ 60) - 1;
        branchSeed = i11 % 128;
        int i12 = i11 % 2;
        return helper;
    }

    @Override
    public final void clearAllTables() {
        int i = branchSeed;
        int i1 = i | 121;
        int i2 = i1 << 1;
        int i3 = -(~(i & 121) & i1);
        // i2 is twice (i | 121) and i3 is -(i ^ 121), so i4 = i + 121; for branchSeed 1: 242 - 120
        // = 122, which is even.
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        branchState = i4 % 128;
        SupportSQLiteDatabase writableDatabase;
        if (i4 % 2 == 0) {
            // assertNotMainThread throws when called on the main thread unless the database allows
            // main-thread queries; the writable database is fetched only after that check.
            super.assertNotMainThread();
            writableDatabase = super.getOpenHelper().getWritableDatabase();
        } else {
            super.assertNotMainThread();
            writableDatabase = super.getOpenHelper().getWritableDatabase();
            ((MyInfoDB_Impl) null).superHashCode();
        }
        int i5 = branchState;
        int i6 = i5 & 69;
        int i7 = i6 - ~-(-(i5 ^ 69 | i6)) - 1;
        branchSeed = i7 % 128;
        int i8 = i7 % 2;
        try {
            // Both deletes run in one transaction: if either throws, the transaction ends without
            // being marked successful and neither table is cleared.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `MyInfoCustomiseData`");
            int i9 = branchState;
            int i10 = (i9 ^ 107) + ((i9 & 107) << 1);
            branchSeed = i10 % 128;
            int i11 = i10 % 2;
            writableDatabase.execSQL("DELETE FROM `MyInfoRawPersonData`");
            int i12 = branchState;
            int i13 = (i12 & 95) + (i12 | 95);
            branchSeed = i13 % 128;
            int i14 = i13 % 2;
            if (i14 != 0) {
                // Marks the transaction to commit when endTransaction runs.
                super.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
            } else {
                super.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                int i15 = 85 / 0;
            }
        } catch (Throwable th) {
            // Failure path: end the transaction, checkpoint and vacuum, then rethrow.
            // Room's endTransaction ends it directly, or through the auto-closer where there is one.
            super.endTransaction();
            // A FULL checkpoint writes the write-ahead log back into the main file; the returned
            // cursor is closed straight away.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer
            // transaction is still active.
            if (!writableDatabase.inTransaction()) {
                int i16 = branchState;
                int i17 = i16 & 121;
                int i18 = i16 ^ 121 | i17;
                int i19 = ((i17 | i18) << 1) - (i18 ^ i17);
                branchSeed = i19 % 128;
                if (i19 % 2 != 0) {
                    writableDatabase.execSQL("VACUUM");
                } else {
                    writableDatabase.execSQL("VACUUM");
                    int length = ((Object[]) null).length;
                }
                int i20 = branchSeed;
                int i21 = (i20 ^ 121 | i20 & 121) << 1;
                int i22 = -(~i20 & 121 | i20 & ~121);
                int i23 = ((i21 | i22) << 1) - (i22 ^ i21);
                branchState = i23 % 128;
                int i24 = i23 % 2;
            }
            // The original throwable is rethrown after cleanup, so callers see the delete failure.
            throw th;
        }
        int i16 = branchState;
        int i17 = (i16 ^ 57) + ((i16 & 57) << 1);
        branchSeed = i17 % 128;
        int i18 = i17 % 2;
        // The success path repeats the failure-path cleanup in the same order: end the
        // transaction, checkpoint, then vacuum.
        // Room's endTransaction ends it directly, or through the auto-closer where there is one.
        super.endTransaction();
        // Checkpoint and vacuum follow only after endTransaction has committed the deletes.
        writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
        if (!writableDatabase.inTransaction()) {
            int i19 = branchState;
            int i20 = i19 & ~29 | ~i19 & 29;
            int i21 = -(-((i19 & 29) << 1));
            int i22 = (i20 ^ i21) + ((i21 & i20) << 1);
            branchSeed = i22 % 128;
            if (i22 % 2 == 0) {
                writableDatabase.execSQL("VACUUM");
                int length = ((Object[]) null).length;
            } else {
                writableDatabase.execSQL("VACUUM");
            }
        }
        int i27 = branchState;
        int i28 = (i27 & 58) + (i27 | 58);
        int i29 = ~i28 + ((i28 & -1) << 1);
        branchSeed = i29 % 128;
        int i30 = i29 % 2;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its generated implementation reports;
        // both lists come from static getRequiredConverters methods.
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        List<Class<?>> customiseConverters = MyInfoCustomiseDataDao_Impl.getRequiredConverters();
        int i = branchSeed;
        int i2 = (i & 123) + (i | 123);
        branchState = i2 % 128;
        int i3 = i2 % 2;
        hashMap.put(MyInfoCustomiseDataDao.class, customiseConverters);
        List<Class<?>> rawPersonConverters = MyInfoDataSource_Impl.getRequiredConverters();
        hashMap.put(MyInfoDataSource.class, rawPersonConverters);
        int i4 = branchSeed;
        int i5 = i4 & 45;
        int i6 = i5 + (i4 ^ 45 | i5);
        branchState = i6 % 128;
        if (i6 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return hashMap;
    }

    /**
     * Returns the inherited mCallbacks list, possibly null; the delegate's onCreate uses it for
     * its null check.
     */
    static List onCreateCallbacks(MyInfoDB_Impl myInfoDB_Impl) {
        int i = branchState;
        int i1 = i & ~27 | ~i & 27;
        int i2 = -(-((i & 27) << 1));
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            List<? extends RoomDatabase.Callback> list = myInfoDB_Impl.mCallbacks;
            int i4 = 22 / 0;
            return list;
        }
        return myInfoDB_Impl.mCallbacks;
    }

    /**
     * Returns the same mCallbacks list; onCreate fetches each callback by index from it.
     */
    static List onCreateCallbackList(MyInfoDB_Impl myInfoDB_Impl) {
        int i = branchState;
        int i2 = (i | 95) << 1;
        int i3 = -(~i & 95 | i & ~95);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        branchSeed = i4 % 128;
        List<? extends RoomDatabase.Callback> list;
        if (i4 % 2 != 0) {
            list = myInfoDB_Impl.mCallbacks;
        } else {
            list = myInfoDB_Impl.mCallbacks;
            int i5 = 85 / 0;
        }
        return list;
    }

    /**
     * Returns mCallbacks; dropAllTables takes its loop bound from this list's size after its null
     * check has passed.
     */
    static List access$1200(MyInfoDB_Impl myInfoDB_Impl) {
        int i = branchState;
        int i2 = i & 103;
        int i3 = i ^ 103 | i2;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        branchSeed = i4 % 128;
        List<? extends RoomDatabase.Callback> list;
        if (i4 % 2 != 0) {
            list = myInfoDB_Impl.mCallbacks;
        } else {
            list = myInfoDB_Impl.mCallbacks;
            int i5 = 56 / 0;
        }
        int i6 = branchState;
        // (i6 ^ 101) - ~x - 1 is (i6 ^ 101) + x, so branchSeed becomes the remainder of i6 + 101.
        int i7 = (i6 ^ 101) - ~((i6 & 101) << 1) - 1;
        branchSeed = i7 % 128;
        int i8 = i7 % 2;
        return list;
    }

    /**
     * Initialises the invalidation tracker on the given database; onOpen calls it right after
     * access$1600 has stored that database.
     */
    static void access$1300(MyInfoDB_Impl myInfoDB_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        int i = branchSeed;
        int i2 = i & 91;
        int i3 = ((i ^ 91 | i2) << 1) - ((i | 91) & ~i2);
        branchState = i3 % 128;
        int i4 = i3 % 2;
        myInfoDB_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
        int i5 = branchState;
        int i6 = ((i5 | 115) << 1) - (i5 ^ 115);
        branchSeed = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Returns mCallbacks for onOpen's loop bound.
     */
    static List access$1400(MyInfoDB_Impl myInfoDB_Impl) {
        int i = branchState;
        int i2 = i & 33;
        int i3 = ((i ^ 33 | i2) << 1) - ((i | 33) & ~i2);
        branchSeed = i3 % 128;
        int i4 = i3 % 2;
        List<? extends RoomDatabase.Callback> list = myInfoDB_Impl.mCallbacks;
        int i5 = branchState;
        int i6 = (i5 ^ 96) + ((i5 & 96) << 1);
        int i7 = ~i6 + ((i6 & -1) << 1);
        branchSeed = i7 % 128;
        int i8 = i7 % 2;
        return list;
    }

    /**
     * Returns mCallbacks for onCreate's loop bound.
     */
    static List access$1500(MyInfoDB_Impl myInfoDB_Impl) {
        int i = branchSeed;
        int i1 = i & ~11 | ~i & 11;
        int i2 = (i & 11) << 1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        branchState = i3 % 128;
        int i4 = i3 % 2;
        List<? extends RoomDatabase.Callback> list = myInfoDB_Impl.mCallbacks;
        int i5 = branchSeed;
        int i6 = (i5 ^ 121) + ((i5 & 121) << 1);
        branchState = i6 % 128;
        if (i6 % 2 == 0) {
            return list;
        }
        int length = ((Object[]) null).length;
        return list;
    }

    /**
     * Stores the opened database in the inherited mDatabase field and returns the same reference.
     */
    static SupportSQLiteDatabase access$1600(MyInfoDB_Impl myInfoDB_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        int i = branchState + 52 - 1;
        branchSeed = i % 128;
        int i2 = i % 2;
        myInfoDB_Impl.mDatabase = supportSQLiteDatabase;
        int i3 = branchSeed;
        int i4 = i3 + 104;
        // (i4 & -1) + (i4 | -1) is i4 - 1, so the sum is i3 + 103; with i3 0 that is 103, which is
        // odd.
        int i5 = (i4 & -1) + (i4 | -1);
        branchState = i5 % 128;
        if (i5 % 2 == 0) {
            return supportSQLiteDatabase;
        }
        ((MyInfoDB_Impl) null).superHashCode();
        return supportSQLiteDatabase;
    }

    /**
     * Returns mCallbacks for dropAllTables' null check.
     */
    static List access$1700(MyInfoDB_Impl myInfoDB_Impl) {
        int i = branchSeed + 77;
        branchState = i % 128;
        int i2 = i % 2;
        List<? extends RoomDatabase.Callback> list = myInfoDB_Impl.mCallbacks;
        int i3 = branchState + 26 - 1;
        branchSeed = i3 % 128;
        if (i3 % 2 != 0) {
            return list;
        }
        int length = ((Object[]) null).length;
        return list;
    }

    /**
     * Returns mCallbacks; onOpen fetches each callback by index from it.
     */
    static List access$1800(MyInfoDB_Impl myInfoDB_Impl) {
        int i = branchSeed;
        int i2 = i & 55;
        int i3 = ((i ^ 55 | i2) << 1) - ((i | 55) & ~i2);
        branchState = i3 % 128;
        List<? extends RoomDatabase.Callback> list;
        if (i3 % 2 == 0) {
            list = myInfoDB_Impl.mCallbacks;
        } else {
            list = myInfoDB_Impl.mCallbacks;
            int length = ((Object[]) null).length;
        }
        int i4 = branchState;
        int i5 = i4 ^ 39;
        int i6 = -(-((i4 & 39) << 1));
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        branchSeed = i7 % 128;
        int i8 = i7 % 2;
        return list;
    }

    /**
     * Returns mCallbacks for onOpen's null check.
     */
    static List access$1900(MyInfoDB_Impl myInfoDB_Impl) {
        int i = branchSeed;
        int i2 = (i ^ 55) + ((i & 55) << 1);
        branchState = i2 % 128;
        int i3 = i2 % 2;
        List<? extends RoomDatabase.Callback> list = myInfoDB_Impl.mCallbacks;
        int i4 = branchState;
        int i5 = (i4 ^ 79 | i4 & 79) << 1;
        int i6 = -(~i4 & 79 | i4 & ~79);
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        branchSeed = i7 % 128;
        if (i7 % 2 != 0) {
            return list;
        }
        ((MyInfoDB_Impl) null).superHashCode();
        return list;
    }

    /**
     * Returns mCallbacks; dropAllTables fetches each callback by index from it.
     */
    static List access$2000(MyInfoDB_Impl myInfoDB_Impl) {
        int i = branchState;
        int i2 = (i ^ 105) + ((i & 105) << 1);
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        List<? extends RoomDatabase.Callback> list = myInfoDB_Impl.mCallbacks;
        int i4 = branchSeed;
        int i5 = i4 & 43;
        int i6 = (i4 | 43) & ~i5;
        int i7 = -(-(i5 << 1));
        int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
        branchState = i8 % 128;
        if (i8 % 2 != 0) {
            int length = ((Object[]) null).length;
            return list;
        }
        return list;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
